/*
 * Fetches the current policy in viewModelScope with no context of its own. On success it stores
 * the policy on the view model and records its privacy and terms versions in registrationData as
 * last accepted, while failure changes nothing.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.elvera.domain.model.Failure
import com.elvera.domain.model.Success
import com.elvera.domain.model.policy.CurrentPolicy
import kotlinx.coroutines.launch

fun AuthorizationViewModel.fetchTermsAndConditions() {
    val viewModel = this
    viewModelScope.launch {
        val currentPolicyResult = viewModel.policyInteractor.getCurrentPolicy()
        if (currentPolicyResult is Success) {
            val currentPolicy: CurrentPolicy = currentPolicyResult.data
            viewModel.currentPolicy = currentPolicy
            viewModel.registrationData.lastAcceptedPrivacyPolicy = currentPolicy.currentPrivacyVersion
            viewModel.registrationData.lastAcceptedTerms = currentPolicy.currentTermsVersion
        }
        if (currentPolicyResult is Failure) {
            val error = currentPolicyResult.httpError
        }
    }
}
