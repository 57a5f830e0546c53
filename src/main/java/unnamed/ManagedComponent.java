package unnamed;

/**
 * The components that the app initializes at start, in this order.
 */
public enum ManagedComponent {
    STARTUP_LISTENERS,
    UNCAUGHT_EXCEPTION_HANDLER
}
