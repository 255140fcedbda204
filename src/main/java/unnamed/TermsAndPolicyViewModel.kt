package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvera.domain.model.Success
import com.elvera.domain.model.policy.PolicyData
import kotlinx.coroutines.launch

/** Shows the new terms and privacy policy and accepts them for the signed-in user. */
class TermsAndPolicyViewModel(@JvmField val policyInteractor: PolicyUseCase) : ViewModel() {

    @JvmField
    var policyData: PolicyData? = null

    @JvmField
    val events = LiveEvent<TermsAndPolicyEvent>()

    @JvmField
    val finishState = LiveEvent<FinishState>()

    /** Accepts the given versions (null: that document has nothing new); done once the server has them. */
    fun save(termsVersion: String?, privacyVersion: String?) {
        // Runs in viewModelScope, so the request is cancelled if the view model is cleared before
        // the server answers.
        viewModelScope.launch {
            // Only success emits DONE. A failed save emits nothing at all.
            if (policyInteractor.savePolicy(termsVersion, privacyVersion) is Success) {
                finishState.emit(FinishState.DONE)
            }
        }
    }
}

sealed class TermsAndPolicyEvent

class TermsContentState(val title: String, val content: String) : TermsAndPolicyEvent()

class PrivacyContentState(val title: String, val content: String) : TermsAndPolicyEvent()

object NoInternetState : TermsAndPolicyEvent()

enum class FinishState { DONE }
