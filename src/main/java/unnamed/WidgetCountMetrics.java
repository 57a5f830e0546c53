/*
 * Holds one widget-count record as plain fields plus presence bits. mutableCopy gives a writable
 * copy, makeImmutable seals it again, and toString prints only the fields whose bit is set.
 */
package unnamed;

/**
 * The widget counts event. Each field has a presence bit in bitField0: layoutProvider 1,
 * presetWidgetPresent 2, emptyWidgetCount 4, photoWidgetCount 8, presetPosition 0x10. Only
 * mutable copies may be written; DEFAULT_INSTANCE and built messages are not mutable.
 */
public final class WidgetCountMetrics {
    /**
     * Starts with every field zero and no presence bit set, so its toString is
     * WidgetCountMetrics{}.
     */
    public static final WidgetCountMetrics DEFAULT_INSTANCE = new WidgetCountMetrics();

    public int bitField0;
    public boolean layoutProvider;
    public boolean presetWidgetPresent;
    public int emptyWidgetCount;
    public int photoWidgetCount;
    public int presetPosition;
    private boolean mutable;

    public ProtoMessageBuilder createBuilder() {
        return new ProtoMessageBuilder(this);
    }

    public boolean isMutable() {
        return mutable;
    }

    /**
     * Copies every field and the presence bits into a new instance marked mutable, and leaves the
     * source untouched.
     */
    WidgetCountMetrics mutableCopy() {
        WidgetCountMetrics copy = new WidgetCountMetrics();
        copy.bitField0 = bitField0;
        copy.layoutProvider = layoutProvider;
        copy.presetWidgetPresent = presetWidgetPresent;
        copy.emptyWidgetCount = emptyWidgetCount;
        copy.photoWidgetCount = photoWidgetCount;
        copy.presetPosition = presetPosition;
        copy.mutable = true;
        return copy;
    }

    void makeImmutable() {
        mutable = false;
    }

    /**
     * Lists the fields whose presence bit is set.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("WidgetCountMetrics{");
        appendField(builder, 1, "layoutProvider", layoutProvider);
        appendField(builder, 2, "presetWidgetPresent", presetWidgetPresent);
        appendField(builder, 4, "emptyWidgetCount", emptyWidgetCount);
        appendField(builder, 8, "photoWidgetCount", photoWidgetCount);
        appendField(builder, 0x10, "presetPosition", presetPosition);
        return builder.append('}').toString();
    }

    /**
     * Skips a field whose bit is clear, and puts a comma before every field but the first, which
     * it detects by the builder still ending in the opening brace. For example, with bitField0 5,
     * layoutProvider true and emptyWidgetCount 3, the text is
     * WidgetCountMetrics{layoutProvider=true, emptyWidgetCount=3}.
     */
    private void appendField(StringBuilder builder, int bit, String name, Object value) {
        if ((bitField0 & bit) != 0) {
            if (builder.charAt(builder.length() - 1) != '{') {
                builder.append(", ");
            }
            builder.append(name).append('=').append(value);
        }
    }
}
