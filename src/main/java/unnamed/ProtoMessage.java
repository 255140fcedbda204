/*
 * Protocol-buffer lite message with an int and a long field whose presence bits live in bitField.
 * dynamicMethod hands out new messages, builders, the shared DEFAULT_INSTANCE and a lazily built
 * parser; the static block registers that default instance when the class loads.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageLite<ProtoMessage, ProtoMessage.Builder> implements MessageLiteInterface {

    public int bitField;
    public static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    public int intField;

    public long longField;

    public static final class Builder extends GeneratedMessageLite.Builder<ProtoMessage, ProtoMessage.Builder>
            implements MessageLiteInterface {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    // dispatches the generated-message operations by their index
    @Override
    public final Object dynamicMethod(
            int method,
            Object arg0, Object arg1) {
        // The index is shifted down by one to pick an ordinal from ProtoMethodMap; ordinals
        // outside 1 to 7 throw UnsupportedOperationException.
        switch (ProtoMethodMap.ordinals[method - 1]) {
            case 1: {
                return new ProtoMessage();
            }
            case 2: {
                return new ProtoMessage.Builder();
            }
            case 3: {
                Object[] objects = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 4: {
                return DEFAULT_INSTANCE;
            }
            case 5: {
                // PARSER is volatile, so a non-null read needs no lock, and the recheck under the
                // class lock lets concurrent first calls build only one parser.
                Parser<ProtoMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<ProtoMessage>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6: {
                return (byte) 1;
            }
            case 7: {
                return null;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static volatile Parser<ProtoMessage> PARSER;

    /**
     * Bit value 1 marks the int field and 2 the long field; a bitField of 2 makes only
     * hasLongField true.
     */
    public final boolean hasIntField() {
        return ((bitField & 1) != 0);
    }

    public final boolean hasLongField() {
        return ((bitField & 2) != 0);
    }

    public ProtoMessage() {}

    static {
        // DEFAULT_INSTANCE is declared earlier in the text, so it is already built when this runs.
        GeneratedMessageLite.defaultInstanceMap.put(ProtoMessage.class, DEFAULT_INSTANCE);
    }
}
