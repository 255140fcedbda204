/*
 * Handler callback that forwards every message to a MessageProcessor.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class MessageDispatcher implements Handler.Callback {
    public final MessageProcessor processor;

    public MessageDispatcher(MessageProcessor processor) {
        this.processor = processor;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        this.processor.process(message);
        // Returning true marks the message as handled, so the Handler's own handleMessage is not
        // called for it.
        return true;
    }
}
