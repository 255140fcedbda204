package unnamed

import androidx.lifecycle.viewModelScope
import com.elvera.domain.model.Failure
import com.elvera.domain.model.Success
import kotlinx.coroutines.launch

fun ForgotPasswordViewModel.send() {
    viewModelScope.launch(CoroutineContextProvider().context) {
        // Locks the click guard before the request so a repeated tap cannot send a second reset
        // email.
        ClickGuard.lock(dataState)
        with(forgotPasswordUseCase.send(email)) {
            if (this is Success) {
                dataState.value = SuccessResult(data)
            }
            if (this is Failure) handleHttpError(httpError)
        }
    }
}
