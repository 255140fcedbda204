/*
 * Drives sign-in, sign-up and the email-exists check for AuthorizationViewModel. Each path sets
 * dataState to Loading, launches a coroutine in viewModelScope and branches on the Result.
 * Failures go to AuthorizationViewModel.handleError, while a successful email check passes its
 * data to handleEmailExists. The three login methods and register share the private login helper,
 * which on success sets a SuccessResult and then LoginCompleted.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.elvera.data.networking.model.user.body.UserRegistrationDataKt
import com.elvera.domain.model.Failure
import com.elvera.domain.model.Result
import com.elvera.domain.model.Success
import com.elvera.domain.model.user.LoginData
import kotlinx.coroutines.launch

fun AuthorizationViewModel.checkIfEmailExists() {
    dataState.value = Loading()
    viewModelScope.launch {
        when (val result = userInteractor.checkEmailExists(email)) {
            is Success -> {
                AuthorizationViewModel.handleEmailExists(this@checkIfEmailExists, result.data)
            }

            is Failure -> {
                AuthorizationViewModel.handleError(this@checkIfEmailExists, result.httpError)
            }
        }
    }
}

/** Signs in with the email and password, the Facebook token or the Google ID token. */
fun AuthorizationViewModel.loginWithEmail(email: String, password: String) = login { userInteractor.loginUser(email, password) }

fun AuthorizationViewModel.loginWithFacebook(token: String) = login { userInteractor.loginWithFacebook(token) }

fun AuthorizationViewModel.loginWithGoogle(token: String) = login { userInteractor.loginWithGoogle(token) }

/** Signs up with the form's name, email and password, accepting the current terms and privacy policy. */
fun AuthorizationViewModel.register() {
    registrationData.name = name
    registrationData.email = email
    registrationData.password = password
    registrationData.acceptedTerms = agreedToTerms
    registrationData.acceptedPolicy = agreedToTerms
    // On an invalid form all three validators run, not just the first failing one, and the method
    // returns before any Loading state or request.
    if (!UserRegistrationDataKt.isRegisterFormValid(registrationData)) {
        validateName()
        validateEmail()
        validatePassword()
        return
    }
    login { userInteractor.registerUser(registrationData.mapToDomainModel(), null) }
}

/**
 * Loading is set before the coroutine is launched, so the screen shows progress as soon as the
 * call is made.
 */
private fun AuthorizationViewModel.login(request: suspend () -> Result<LoginData>) {
    dataState.value = Loading()
    viewModelScope.launch {
        when (val result = request()) {
            is Success -> {
                dataState.value = SuccessResult(Unit)
                viewState.value = LoginCompleted
            }
            is Failure -> AuthorizationViewModel.handleError(this@login, result.httpError)
        }
    }
}
