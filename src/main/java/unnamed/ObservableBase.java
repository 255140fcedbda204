/*
 * Shared base state: an enabled flag set at construction and a copy-on-write listener list, which
 * tolerates changes while it is being iterated.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ObservableBase {
    public boolean enabled;
    public CopyOnWriteArrayList<ObserverListener> listeners = new CopyOnWriteArrayList<>();

    public ObservableBase(boolean enabled) {
        this.enabled = enabled;
    }
}
