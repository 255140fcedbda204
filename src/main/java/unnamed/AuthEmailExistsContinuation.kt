package unnamed

import com.elvera.domain.model.Failure
import com.elvera.domain.model.Success

/**
 * Both outcomes are delegated; a failure hands on only its HTTP error.
 */
private suspend inline fun AuthorizationViewModel.checkIfEmailExists() {
        when (val result = userInteractor.checkEmailExists(email)) {
            is Success -> {
                handleEmailExists(result.data)
            }

            is Failure -> {
                handleError(result.httpError)
            }
        }
    }
