/*
 * Stateless UseCaseState, shared as the single INSTANCE.
 */
package unnamed;

public final class EmptyState4 extends UseCaseState {
    public static final EmptyState4 INSTANCE = new EmptyState4();

    public EmptyState4() {
        super(null);
    }
}
