package unnamed;

public final class EmptyState3 extends SetNameErrorBase {
    public static final EmptyState3 INSTANCE = new EmptyState3();

    /**
     * The single shared instance carries no payload.
     */
    public EmptyState3() {
        super(null);
    }
}
