/*
 * Posts Loading, then in viewModelScope maps resetPasswordData to a domain model, calls
 * userInteractor.resetPassword, and posts SuccessResult(Unit) on Success or passes the HTTP error
 * to ResetPasswordViewModel.handleError on Failure.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.elvera.domain.model.Failure
import com.elvera.domain.model.Success
import kotlinx.coroutines.launch

fun ResetPasswordViewModel.resetPassword() {
    val viewModel = this
    viewModel.resultLiveData.value = Loading()
    viewModelScope.launch {
        val domainModel = viewModel.resetPasswordData.mapToDomainModel()

        val result = viewModel.userInteractor.resetPassword(domainModel)
        when (result) {
            is Success -> {
                viewModel.resultLiveData.value = SuccessResult(Unit)
            }
        }

        when (result) {
            is Failure -> ResetPasswordViewModel.handleError(viewModel, result.httpError)
        }
    }
}
