/*
 * Stateless SelectionState subclass, shared through the singleton INSTANCE.
 */
package unnamed;

public final class NoSelectionState extends SelectionState {
    public static final NoSelectionState INSTANCE = new NoSelectionState();

    public NoSelectionState() {
        super(null);
    }
}
