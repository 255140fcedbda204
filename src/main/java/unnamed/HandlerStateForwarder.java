/*
 * Forwards connection-state changes to the host's handler as message 1, with the flag boxed as a
 * Boolean. The change is then handled on that handler's thread.
 */
package unnamed;

import android.os.Handler;

public final class HandlerStateForwarder implements AVManager.StateListener {
    public final HandlerHost host;

    public HandlerStateForwarder(HandlerHost handlerHost) {
        this.host = handlerHost;
    }

    @Override // unnamed.AVManager.StateListener
    public final void onStateChanged(boolean connected) {
        Handler handler = this.host.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(connected)));
    }
}
