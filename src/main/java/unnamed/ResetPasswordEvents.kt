/*
 * Each event passes null as its marker. The two code errors are singletons, and the others carry
 * one visibility flag.
 */
package unnamed

/** The reset-password screen's field events. */
object CodeInvalidError : ResetPasswordState(null)

object CodeExpiredError : ResetPasswordState(null)

class PasswordError(@JvmField val visible: Boolean) : ResetPasswordState(null)

class CodeError(@JvmField val visible: Boolean) : ResetPasswordState(null)

class TogglePasswordVisibility(@JvmField val visible: Boolean) : ResetPasswordState(null)
