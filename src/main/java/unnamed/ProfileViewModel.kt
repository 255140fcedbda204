package unnamed

import androidx.lifecycle.viewModelScope
import com.elvera.domain.model.Failure
import com.elvera.domain.model.HttpError
import com.elvera.domain.model.Success
import com.elvera.domain.model.policy.CurrentPolicy
import com.elvera.domain.model.user.UserData
import kotlinx.coroutines.launch

/**
 * Loads the signed-in user's profile, mirrors it into analytics and the avatar state, and maps
 * HTTP failures to screen events.
 */
class ProfileViewModel(
    val userInteractor: ForgotPasswordUseCase,
    val policyInteractor: ProfileUseCase,
    val coroutineContextProvider: CoroutineDispatchers
) : BaseViewModel<Unit, ProfileViewState>() {

    private var currentUser: UserData? = null
    private var currentPolicy: CurrentPolicy? = null

    init {
        // The policy is fetched once at construction; only a Success is kept, so on failure
        // currentPolicy stays null.
        viewModelScope.launch(coroutineContextProvider.main()) {
            when (val result = policyInteractor.getCurrentPolicy()) {
                is Success -> currentPolicy = result.data
            }
        }
    }

    fun loadMe() {
        viewModelScope.launch(coroutineContextProvider.main()) {
            // Reset the click guard before the network call so the user can tap again once this
            // request starts.
            events.clickGuardReset()

            val result = userInteractor.getMe()
            when (result) {
                is Success -> {
                    currentUser = result.data
                    analytics().setEmail(result.data.email)
                    analytics().setUserId(result.data.id)
                    analytics().setName(result.data.name)

                    // The name is sent to analytics a second time only if validateName accepts it.
                    result.data.name.validateName({ analytics().setName(it) })

                    val url = result.data.profileImage

                    if (url.isValidImage()) {
                        profileImageLiveData.value = AvatarState(url)
                    } else {
                        // An invalid image URL is blanked on the cached user too, so later reads
                        // of currentUser see the same empty avatar.
                        currentUser?.profileImage = ""
                        profileImageLiveData.value = AvatarState("")
                    }

                    events.value = SuccessResult(Unit)
                }
            }

            when (result) {
                is Failure -> {
                    handleHttpError(result.httpError)
                }
            }
        }
    }

    private fun handleHttpError(e: HttpError) {
        when (e.errorCode) {
            110 -> events.value = NoInternet
            400 -> events.value = ServerError(e.error)
            417 -> {
                clearSession()
                // LoggedOut is set only when a user had loaded; it is then overwritten at once by
                // SessionExpired, which is always the final value.
                profileImageLiveData.value = if (currentUser != null) LoggedOut else null
                profileImageLiveData.value = SessionExpired
            }
        }
    }
}
