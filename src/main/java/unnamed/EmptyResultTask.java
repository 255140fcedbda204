package unnamed;

/**
 * Singleton {@link NewsPostEvent} that carries no data.
 */
public final class EmptyResultTask extends NewsPostEvent {

    /**
     * One shared instance is used since it carries no data.
     */
    public static final EmptyResultTask INSTANCE = new EmptyResultTask();

    public EmptyResultTask() {
        // The base is given null because this event has no payload.
        super(null);
    }
}
