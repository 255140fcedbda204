/*
 * Message type for a search record with id, duration, score, ratio, title and subtitle fields,
 * several tracked by presence bits in bitField. One default instance is built and registered at
 * class load. The Builder starts from that instance, and its setters write a field and its
 * presence bit, making a copy first when the message was already built. dynamicMethod answers the
 * message runtime's numbered requests, returning a new instance, a builder, message info, the
 * default instance or a lazily created shared parser.
 */
package unnamed;

public final class ProtoSearchRecord extends GeneratedMessageLite<ProtoSearchRecord, ProtoSearchRecord.Builder> implements MessageLiteInterface {

    /**
     * Default instance.
     */
    public static final ProtoSearchRecord DEFAULT_INSTANCE;
    /**
     * Parser, created lazily.
     */
    public static volatile Parser<ProtoSearchRecord> parser;
    /**
     * Holds a bitfield for the field's presence.
     */
    public int bitField;
    /**
     * Presence bits: id 1, title 2, subtitle 4, durationMs 8; setting only id and title gives
     * bitField 3.
     */
    public long id;
    public long durationMs;
    public double score;
    public float ratio;
    public String title;
    public String subtitle;

    static {
        DEFAULT_INSTANCE = new ProtoSearchRecord();
        // Puts the default instance in the shared class-keyed map so it can be looked up by
        // ProtoSearchRecord.class.
        GeneratedMessageLite.defaultInstances.put(ProtoSearchRecord.class, DEFAULT_INSTANCE);
    }

    {
        // Text fields start as empty strings rather than null, before any setter runs.
        title = "";
        subtitle = "";
    }

    public ProtoSearchRecord() {
    }

    /**
     * Sets title.
     *
     * @param value value to set
     */
    public static void setTitle(ProtoSearchRecord message, String value) {
        if (message == null) {
            throw null;
        }
        // Dereferencing value throws NullPointerException for null before the bit or field
        // changes, so a rejected call leaves the message untouched.
        value.getClass();
        message.bitField |= 2;
        message.title = value;
    }

    /**
     * Sets subtitle.
     *
     * @param value value to set
     */
    public static void setSubtitle(ProtoSearchRecord message, String value) {
        if (message == null) {
            throw null;
        }
        value.getClass();
        message.bitField |= 4;
        message.subtitle = value;
    }

    /**
     * Creates a new search record builder.
     *
     * @return builder
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /** Getter for title. */
    public String getTitle() {
        return title;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        GeneratedMessageLite.DefaultInstanceParser<ProtoSearchRecord> defaultInstanceParser;
        // The request is remapped through MethodSwitchMap.indices at method - 1, so request
        // numbers start at 1, and any mapped value outside 1 to 7 throws
        // UnsupportedOperationException.
        switch (MethodSwitchMap.indices[method - 1]) {
            case 1:
                return new ProtoSearchRecord();
            case 2:
                return new ProtoSearchRecord.Builder(null);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked creation: the volatile field is read without locking, then
                // re-read under the class lock so concurrent callers end up sharing one parser.
                Parser<ProtoSearchRecord> parser = ProtoSearchRecord.parser;
                if (parser != null) {
                    return parser;
                }
                synchronized (ProtoSearchRecord.class) {
                    parser = ProtoSearchRecord.parser;
                    if (parser != null) {
                        return parser;
                    }
                    defaultInstanceParser = new GeneratedMessageLite.DefaultInstanceParser<>(DEFAULT_INSTANCE);
                    ProtoSearchRecord.parser = defaultInstanceParser;
                    Parser<ProtoSearchRecord> parser2 = defaultInstanceParser;
                    return parser2;
                }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.GeneratedBuilderLite<ProtoSearchRecord, Builder> implements MessageLiteInterface {

        public Builder() {
            super(ProtoSearchRecord.DEFAULT_INSTANCE);
        }

        /**
         * The tag argument is ignored; dynamicMethod calls this form with null.
         */
        public Builder(MethodSwitchMap tag) {
            super(ProtoSearchRecord.DEFAULT_INSTANCE);
        }

        /**
         * Sets search record ID.
         *
         * @param value id
         * @return builder
         */
        public Builder setId(final long value) {
            // After a build, copyOnWrite runs before the next write; resetting isBuilt makes later
            // setters write directly.
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            ProtoSearchRecord message = instance;
            message.bitField |= 1;
            message.id = value;
            return this;
        }

        /**
         * Sets search record title.
         *
         * @param value title
         * @return builder
         */
        public Builder setTitle(final String value) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            // Delegates to the static setter, so a null title throws there and sets no presence
            // bit.
            ProtoSearchRecord.setTitle(instance, value);
            return this;
        }

        /**
         * Sets search record duration.
         *
         * @param value duration
         * @return builder
         */
        public Builder setDurationMs(final long value) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            ProtoSearchRecord message = instance;
            message.bitField |= 8;
            message.durationMs = value;
            return this;
        }

    }

}
