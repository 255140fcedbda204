/*
 * Stateless PetEffect subtype with a shared INSTANCE; its constructor passes null to the
 * superclass.
 */
package unnamed;

public final class EmptyState6 extends PetEffect {

    public static final EmptyState6 INSTANCE = new EmptyState6();

    public EmptyState6() {
        super(null);
    }
}
