/*
 * Captures the arguments of one property write so the write can be handed off as a Runnable and
 * performed later through the store's setProperty.
 */
package unnamed;

public final class DeferredSetter implements Runnable {
    @Override
    public final void run() {
        this.store.setProperty(this.origin, this.name, this.value, this.timestamp);
    }

    /**
     * Arguments map in order: s to origin, s1 to name, obj to value, j to timestamp.
     */
    public DeferredSetter(PropertyStore store, String s, String s1, Object obj, long j) {
        this.store = store;
        this.origin = s;
        this.name = s1;
        this.value = obj;
        this.timestamp = j;
    }

    public final PropertyStore store;
    public final String origin;
    public final String name;
    public final Object value;
    public final long timestamp;
}
