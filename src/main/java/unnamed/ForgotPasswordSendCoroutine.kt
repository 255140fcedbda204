/*
 * Sends the password-reset request for the view model's email in viewModelScope. Loading is
 * published first, then either SuccessResult with the returned data, or the failure's httpError is
 * passed to handleHttpError.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.elvera.domain.model.Failure
import com.elvera.domain.model.Success
import kotlinx.coroutines.launch

fun ForgotPasswordViewModel.send() {
    // Shows the progress before the request.
    resultLiveData.value = Loading()
    viewModelScope.launch {
        with(forgotPasswordUseCase.send(email)) {
            if (this is Success) {
                resultLiveData.value = SuccessResult(data)
            }
            if (this is Failure) handleHttpError(httpError)
        }
    }
}
