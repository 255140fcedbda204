/*
 * Shared singleton NewsPostEvent, built with a null argument to its parent.
 */
package unnamed;

public final class EmptyInstance extends NewsPostEvent {
    public static final EmptyInstance instance = new EmptyInstance();

    public EmptyInstance() {
        super(null);
    }
}
