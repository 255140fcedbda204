package unnamed

import com.elvera.domain.model.HttpError

/** Sends a password reset code to the email that the user typed. */
class ForgotPasswordViewModel(@JvmField val forgotPasswordUseCase: UserUseCase) : BaseViewModel<Unit, LoginViewEvent>() {

    @JvmField
    var email = ""

    fun handleHttpError(error: HttpError) {
        // Error code 110 becomes NoInternet; any other becomes a ServerError with its message.
        resultLiveData.value = if (error.errorCode == 110) NoInternet else ServerError(error.error)
    }
}
