package unnamed;

/**
 * A binding that SetupWizardEventsReceiver's injection resolves (through xb.a) but does not keep.
 */
public final class qu {
}
