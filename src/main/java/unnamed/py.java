package unnamed;

/**
 * A binding that SetupWizardEventsReceiver's injection resolves (through wz.a) but does not keep.
 */
public final class py {
}
