package unnamed;

/**
 * Shared feed effect with no data; the superclass receives null.
 */
public final class EmptyPlaceholder extends FeedEffect {
    public static final EmptyPlaceholder INSTANCE = new EmptyPlaceholder();

    public EmptyPlaceholder() {
        super(null);
    }
}
