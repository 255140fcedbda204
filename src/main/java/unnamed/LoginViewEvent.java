package unnamed;

/**
 * Base of the sign-in screens' events (also called LoginEvent and RegistrationViewEvent by its
 * users).
 */
public abstract class LoginViewEvent {
    /**
     * marker is ignored, so subclasses may pass anything, null included.
     */
    public LoginViewEvent(Object marker) {
    }
}
