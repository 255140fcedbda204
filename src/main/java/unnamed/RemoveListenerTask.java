/*
 * Call that removes the listener registered under listenerKey from a client's listener map, with
 * operation code 4 passed to the base. When nothing is registered under the key, it needs no
 * features, reports itself not applicable, and completes with false.
 */
package unnamed;

public final class RemoveListenerTask extends TaskApiCall<Boolean> {
    public final ListenerHandle.ListenerKey<?> listenerKey;

    public RemoveListenerTask(ListenerHandle.ListenerKey<?> listenerKey, ResultHolder<Boolean> resultHolder) {
        super(4, resultHolder);
        this.listenerKey = listenerKey;
    }

    @Override
    public final Feature[] getRequiredFeatures(HandlerHost.ClientState<?> clientState) {
        if (((ListenerState) clientState.listeners.get(this.listenerKey)) == null) {
            return null;
        }
        throw null;
    }

    @Override
    public final boolean isApplicable(HandlerHost.ClientState<?> clientState) {
        if (((ListenerState) clientState.listeners.get(this.listenerKey)) == null) {
            return false;
        }
        throw null;
    }

    @Override
    public final void doExecute(HandlerHost.ClientState<?> clientState) {
        if (((ListenerState) clientState.listeners.remove(this.listenerKey)) == null) {
            // The remove has already run, so a missing key leaves the map unchanged and the holder
            // receives false.
            this.completionSource.setResult(Boolean.valueOf(false));
        } else {
            throw null;
        }
    }

    @Override
    public final void onResult(ListenerRegistry registry, boolean flag) {
    }
}
