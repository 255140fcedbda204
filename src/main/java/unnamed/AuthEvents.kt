package unnamed

/** The sign-in screens' events: dog pictures, email and password feedback, where to go next. */
object ShowSadDog : SetNameErrorBase(null)

object ShowCuriousDog : SetNameErrorBase(null)

class EmailValidated(@JvmField val invalid: Boolean) : SetNameErrorBase(null)

/** The email belongs to an account with a password: log in. */
object OpenEmailLogin : SetNameErrorBase(null)

/** No account has the email: sign up. */
object OpenEmailSignUp : SetNameErrorBase(null)

/** The email belongs to a Facebook or Google account. */
object EmailExistsSocial : SetNameErrorBase(null)

object LoginCompleted : SetNameErrorBase(null)

object PasswordFocused : SetNameErrorBase(null)

object ShowPasswordTooShortEvent : SetNameErrorBase(null)

class TogglePasswordEvent(@JvmField val passwordVisible: Boolean) : SetNameErrorBase(null)

class ShowToggleVisibilityEvent(@JvmField val visible: Boolean) : SetNameErrorBase(null)

object ClearEmailError : SetNameErrorBase(null)

object ClearNameError : SetNameErrorBase(null)

object TermsAccepted : SetNameErrorBase(null)
