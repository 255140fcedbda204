package unnamed;

/**
 * Shared stateless instance; the superclass receives null.
 */
public final class EmptyState extends SetNameErrorBase {
    public static final EmptyState INSTANCE = new EmptyState();

    public EmptyState() {
        super(null);
    }
}
