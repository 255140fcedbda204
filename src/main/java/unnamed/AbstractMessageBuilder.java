/*
 * Abstract builder base whose type parameters tie each message type to its own builder type.
 */
package unnamed;

public abstract class AbstractMessageBuilder<
                MessageType extends BaseMessage<MessageType, BuilderType>,
                BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>>
        implements MessageBuilder {

}
