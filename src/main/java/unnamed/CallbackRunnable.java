/*
 * Bundles a handler with one callback so that running it, on whatever thread or executor takes it,
 * calls handle with that callback.
 */
package unnamed;

public class CallbackRunnable implements Runnable {

    public final CallbackHandler owner;
    public final CallbackRegistry.Callback callback;

    public CallbackRunnable(CallbackHandler owner, CallbackRegistry.Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.handle(callback);
    }
}
