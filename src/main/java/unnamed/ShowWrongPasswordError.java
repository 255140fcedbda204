package unnamed;

/**
 * <p>Singleton {@link LoginViewEvent} that carries no data.
 */
public final class ShowWrongPasswordError extends LoginViewEvent {

    /**
     * One shared instance is used since it carries no data.
     */
    public static final ShowWrongPasswordError INSTANCE = new ShowWrongPasswordError();

    /**
     * The constructor is public, so other instances can exist, and identity checks against
     * INSTANCE would miss them.
     */
    public ShowWrongPasswordError() {
        // The base is given null because this callback has no payload.
        super(null);
    }
}
