/*
 * An immutable holder of a single ProcessType, set once at construction.
 */
package unnamed;

public final class WorkConfiguration {
    public final ProcessType processType;

    public WorkConfiguration(ProcessType processType) {
        this.processType = processType;
    }
}
