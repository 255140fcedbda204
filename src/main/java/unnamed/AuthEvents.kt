package unnamed

/** The sign-in screens' events: dog pictures, email and password feedback, where to go next. */
object ShowSadDog : LoginViewEvent(null)

object ShowCuriousDog : LoginViewEvent(null)

/**
 * invalid is true when the email failed validation; validateEmail sends it right after the
 * matching dog picture.
 */
class EmailValidated(@JvmField val invalid: Boolean) : LoginViewEvent(null)

/** The email belongs to an account with a password: log in. */
object OpenEmailLogin : LoginViewEvent(null)

/** No account has the email: sign up. */
object OpenEmailSignUp : LoginViewEvent(null)

/** The email belongs to a Facebook or Google account. */
object EmailExistsSocial : LoginViewEvent(null)

object LoginCompleted : LoginViewEvent(null)

object PasswordFocused : LoginViewEvent(null)

object ShowPasswordTooShortEvent : LoginViewEvent(null)

class TogglePasswordEvent(@JvmField val passwordVisible: Boolean) : LoginViewEvent(null)

/**
 * visible is true only while the stored password is non-empty.
 */
class ShowToggleVisibilityEvent(@JvmField val visible: Boolean) : LoginViewEvent(null)

object ClearEmailError : LoginViewEvent(null)

object ClearNameError : LoginViewEvent(null)

object TermsAccepted : LoginViewEvent(null)
