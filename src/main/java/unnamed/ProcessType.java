/*
 * Names one process kind; the enum has only this constant.
 */
package unnamed;

public enum ProcessType {
    NON_CPS_APP_PROCESS_GLOBAL_PROVIDER
}
