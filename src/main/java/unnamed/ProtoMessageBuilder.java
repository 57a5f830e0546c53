package unnamed;

/**
 * Builds a WidgetCountMetrics. It starts on the immutable message it was created from;
 * copyOnWrite gives it a mutable copy of its own before fields are written.
 */
public final class ProtoMessageBuilder {
    public WidgetCountMetrics instance;

    public ProtoMessageBuilder(WidgetCountMetrics instance) {
        this.instance = instance;
    }

    public void copyOnWrite() {
        instance = instance.mutableCopy();
    }

    /**
     * Returns the message, no longer mutable, so a later write through this builder copies it
     * first.
     */
    public WidgetCountMetrics build() {
        instance.makeImmutable();
        return instance;
    }
}
