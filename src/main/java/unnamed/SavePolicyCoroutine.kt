/*
 * Saves the current terms and privacy versions through the view model's policy interactor; success
 * emits FinishState.DONE on finishState, while failure emits nothing and leaves the view model
 * unchanged.
 */
package unnamed

import com.elvera.domain.model.Failure
import com.elvera.domain.model.Success
import com.elvera.domain.model.policy.PolicyData

private class SavePolicyCoroutine(private val policyData: PolicyData, private val viewModel: TermsAndPolicyViewModel) {
    suspend operator fun invoke() {
        val policyResult = viewModel.policyInteractor.savePolicy(policyData.currentTermsVersion, policyData.currentPrivacyVersion)
        if (policyResult is Success) {
            val success = policyResult.data
            viewModel.finishState.emit(FinishState.DONE)
        }
        if (policyResult is Failure) {
            val error = policyResult.httpError
        }
    }
}
