/*
 * Delivers one result event to the holder's listener while holding the holder's lock. If the
 * listener was cleared before this runs, the event is dropped.
 */
package unnamed;

public final class ListenerNotifyTask implements Runnable {
    public final ListenerHolder owner;
    public final ResultSnapshot event;

    public ListenerNotifyTask(ListenerHolder owner, ResultSnapshot event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            if (this.owner.listener != null) {
                this.owner.listener.onEvent(this.event);
            }
        }
    }
}
