/*
 * Notifies the owner's listener, if one is set, while holding the owner's lock. This way the null
 * check and the call see the same listener.
 */
package unnamed;

public final class ListenerNotifier implements Runnable {

    public final NotifierOwner owner;

    public ListenerNotifier(NotifierOwner baseInputStreamWrapper) {
        owner = baseInputStreamWrapper;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            if (owner.listener != null) {
                owner.listener.notifyListener();
            }
        }
    }
}
