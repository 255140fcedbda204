package unnamed;

/**
 * Base of the reset-password screen's field events.
 */
public abstract class ResetPasswordState {
    /**
     * The marker is ignored; every subclass shown passes null.
     */
    public ResetPasswordState(Object marker) {
    }
}
