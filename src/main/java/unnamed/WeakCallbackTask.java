/*
 * Callback task that holds its SignInClient only weakly; execute calls the static handler only
 * while the client is still reachable and does nothing otherwise.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakCallbackTask extends CallbackTask {
    public WeakReference<SignInClient> callbackRef;

    public WeakCallbackTask(SignInClient client) {
        callbackRef = new WeakReference<>(client);
    }

    @Override
    public final void execute() {
        SignInClient loggersClient = callbackRef.get();
        if (loggersClient == null) return;
        SignInClient.handleCallback(loggersClient);
    }
}
