package unnamed;

/**
 * Base of the sign-in screens' events (also called LoginEvent, LoginViewEvent and
 * RegistrationViewEvent by its users).
 */
public abstract class SetNameErrorBase {
    public SetNameErrorBase(Object marker) {
    }
}
