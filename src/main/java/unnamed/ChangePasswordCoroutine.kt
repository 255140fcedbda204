/*
 * Validates the change-password form, then sends it and reports through two live data:
 * resultLiveData for loading, success and errors, and errorLiveData for field events.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.elvera.data.networking.model.user.body.ChangePasswordDataKt
import com.elvera.domain.model.Failure
import com.elvera.domain.model.Success
import kotlinx.coroutines.launch

/** Checks both fields, then sends the change; success shows the success layout. */
fun ChangePasswordViewModel.changePassword() {
    // Runs before the || so the old password is checked and flagged even when the new one already
    // fails.
    val oldMissing = validateOldPassword()
    if (validateNewPassword() || oldMissing) return
    if (!ChangePasswordDataKt.isChangePasswordFormValid(changePasswordData)) {
        errorLiveData.value = ChangePasswordEvent.PASSWORD_TOO_SHORT
        return
    }
    errorLiveData.value = ChangePasswordEvent.HIDE_KEYBOARD
    resultLiveData.value = Loading()
    viewModelScope.launch {
        when (val result = userUseCase.changePassword(changePasswordData.mapToDomainModel())) {
            is Success -> {
                resultLiveData.value = SuccessResult(Unit)
                errorLiveData.value = ChangePasswordEvent.PASSWORD_CHANGED
            }
            is Failure -> when (result.httpError.errorCode) {
                110 -> resultLiveData.value = NoInternet
                424 -> errorLiveData.value = ChangePasswordEvent.PASSWORD_TOO_SHORT
                else -> resultLiveData.value = ServerError(result.httpError.error)
            }
        }
    }
}
