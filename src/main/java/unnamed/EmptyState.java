/*
 * Provides one shared login view event instance that carries no data.
 */
package unnamed;

public final class EmptyState extends LoginViewEvent {
    public static final EmptyState INSTANCE = new EmptyState();

    public EmptyState() {
        super(null);
    }
}
