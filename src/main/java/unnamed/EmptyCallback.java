package unnamed;

/**
 * <p>Singleton {@link SetNameErrorBase} that carries no data.
 */
public final class EmptyCallback extends SetNameErrorBase {

    /**
     * One shared instance is used since it carries no data.
     */
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    public EmptyCallback() {
        // The base is given null because this callback has no payload.
        super(null);
    }
}
