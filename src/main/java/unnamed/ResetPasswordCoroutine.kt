package unnamed

import com.elvera.domain.model.Failure
import com.elvera.domain.model.Success

class ResetPasswordCoroutine(
    private val viewModel: ResetPasswordViewModel
) {

    /**
     * Sends the reset request built from the view model's current input; only Success emits a
     * result event.
     */
    suspend fun run() {
        viewModel.events.clickGuardReset()

        val domainModel = viewModel.buildRequest().mapToDomainModel()

        val result = viewModel.forgotPasswordUseCase.resetPassword(domainModel)
        when (result) {
            is Success -> {
                viewModel.events.value = SuccessResult(Unit)
            }
        }

        when (result) {
            is Failure -> viewModel.handleError(result.httpError)
        }
    }

}
