package unnamed;

/**
 * Singleton {@link NewsPostEvent} that carries no data.
 */
public final class ShowPageIndicator extends NewsPostEvent {

    /**
     * One shared instance is used since it carries no data.
     */
    public static final ShowPageIndicator INSTANCE = new ShowPageIndicator();

    /**
     * The constructor is public, so other instances can exist, and identity checks against
     * INSTANCE would miss them.
     */
    public ShowPageIndicator() {
        // The base is given null because this event has no payload.
        super(null);
    }
}
