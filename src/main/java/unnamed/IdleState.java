/*
 * Singleton LoadState that carries no data; reuse INSTANCE rather than constructing new ones.
 */
package unnamed;

public final class IdleState extends LoadState {
    public static final IdleState INSTANCE = new IdleState();

    public IdleState() {
        super(null);
    }
}
