/*
 * Stateless FilterState subclass, shared through the singleton INSTANCE.
 */
package unnamed;

public final class NoFilterState extends FilterState {
    public static final NoFilterState INSTANCE = new NoFilterState();

    public NoFilterState() {
        super(null);
    }
}
