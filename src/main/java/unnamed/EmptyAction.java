package unnamed;

/**
 * Shared instance with a null payload.
 */
public final class EmptyAction extends SetNameErrorBase {

    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(null);
    }
}
