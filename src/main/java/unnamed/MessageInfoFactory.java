/*
 * Supplies message info for any GeneratedMessageLite subclass by asking that class's default
 * instance for it through dynamicMethod; other classes are rejected.
 */
package unnamed;

/**
 * A {@link MessageInfoSource} which provides the {@link MessageInfo} of {@link GeneratedMessageLite} subclasses.
 */
public final class MessageInfoFactory implements MessageInfoSource {

    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    @Override
    public boolean isSupported(final Class<?> messageType) {
        return GeneratedMessageLite.class.isAssignableFrom(messageType);
    }

    @Override
    public MessageInfo infoFor(final Class<?> messageType) {
        if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
            try {
                Class<? extends GeneratedMessageLite> asSubclass = messageType.asSubclass(GeneratedMessageLite.class);
                GeneratedMessageLite defaultInstance = GeneratedMessageLite.getDefaultInstance(asSubclass);
                // Any failure here, including a result that is not a MessageInfo, is caught and
                // wrapped in a RuntimeException naming the class.
                return (MessageInfo) defaultInstance.dynamicMethod(3, null, null);
            } catch (Exception e) {
                String name = messageType.getName();
                throw new RuntimeException(name.length() != 0 ? "Unable to get message info for ".concat(name) : new String("Unable to get message info for "), e);
            }
        }
        String name2 = messageType.getName();
        // Classes outside GeneratedMessageLite get IllegalArgumentException instead, matching
        // isSupported returning false for them.
        throw new IllegalArgumentException((name2.length() != 0 ? "Unsupported message type: ".concat(name2) : new String("Unsupported message type: ")));
    }
}
