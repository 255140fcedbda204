/*
 * Loads the current policy in viewModelScope and stores it in currentPolicy on success. A failure
 * leaves currentPolicy unchanged.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.elvera.domain.model.Failure
import com.elvera.domain.model.Success
import kotlinx.coroutines.launch

fun ProfileViewModel.getCurrentPolicy() {
    viewModelScope.launch {
        //Load current policy
        with(policyInteractor.getCurrentPolicy()) {
            if (this is Success) {
                currentPolicy = data
            }
            if (this is Failure) httpError
        }
    }
}
