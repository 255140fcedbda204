/*
 * A close callback that, when its event closes, removes the one captured listener from the
 * registry's listener collection.
 */
package unnamed;

public final class ListenerUnregistration implements CloseListener {
    @Override
    public final void onClosed(Event event) {
        this.registry.listeners.remove(this.listener);
    }

    public ListenerUnregistration(ListenerRegistry registry, Listener listener) {
        this.registry = registry;
        this.listener = listener;
    }

    public final ListenerRegistry registry;
    public final Listener listener;
}
