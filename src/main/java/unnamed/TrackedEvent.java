/*
 * Immutable event record; the constructor requires a non-empty event and label and a non-null
 * payload.
 */
package unnamed;

public final class TrackedEvent {
    public final String name;
    public final String label;
    public final String key;
    public final long timestamp;
    public final Object payload;

    public TrackedEvent(String event, String name, String label, long timestamp, Object payload) {
        ViewUtils.checkNotEmpty(event);
        ViewUtils.checkNotEmpty(label);
        ViewUtils.checkNotNull(payload);
        // Fields shift from the parameter names: event goes to name, name goes to label, and label
        // goes to key.
        this.name = event;
        this.label = name;
        this.key = label;
        this.timestamp = timestamp;
        this.payload = payload;
    }
}
