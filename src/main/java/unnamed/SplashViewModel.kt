package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvera.domain.model.Success
import kotlinx.coroutines.launch

/**
 * Decides where the app goes after the splash screen: first a post from a notification, then new
 * terms for the signed-in user to accept, then onboarding once, then the main screen.
 */
class SplashViewModel(
    private val sharedPrefs: SharedPrefs,
    private val policyInteractor: PolicyUseCase
) : ViewModel() {

    /**
     * Starts holding OpenNewsDetails, so an observer receives it before proceed() posts anything.
     */
    val navigationEvents = MutableLiveData<NavigationEvent>(OpenNewsDetails)

    /** Called from any thread once the splash has been shown, and again after terms are accepted. */
    fun proceed() {
        viewModelScope.launch {
            if (sharedPrefs.isLoggedIn()) {
                // A failed status request falls through to onboarding or main, not to terms.
                val status = policyInteractor.getPolicyStatus()
                if (status is Success && (status.data.shouldAcceptNewTerms || status.data.shouldAcceptNewPolicy)) {
                    // Setting value is allowed here because viewModelScope runs on the main
                    // thread.
                    navigationEvents.value = ShowTerms(status.data)
                    return@launch
                }
            }
            navigationEvents.value = if (sharedPrefs.isOnboarded()) OpenMain else OpenOnboarding
        }
    }
}
