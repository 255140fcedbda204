package unnamed;

/**
 * Shared feed effect that carries no data; use INSTANCE instead of creating new ones.
 */
public final class EmptyState extends FeedEffect {
    public static final EmptyState INSTANCE = new EmptyState();

    public EmptyState() {
        super(null);
    }
}
