/*
 * Drives the profile screen: the policy is loaded once at creation, and loadMe fetches the user,
 * reports email, id and name to the tracker, and posts name, avatar and SuccessResult, or a state
 * mapped from the HTTP error. Both results are cached in currentUser and currentPolicy, which
 * openSettings and onOptionClick read later, so their output depends on which loads have finished.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.elvera.domain.model.Failure
import com.elvera.domain.model.HttpError
import com.elvera.domain.model.Success
import com.elvera.domain.model.policy.CurrentPolicy
import com.elvera.domain.model.user.UserData
import kotlinx.coroutines.launch
import org.koin.core.inject

class ProfileViewModel(
    val userInteractor: UserUseCase,
    val policyInteractor: PolicyUseCase,
    val coroutineContextProvider: CoroutineDispatchers
) : BaseViewModel<Unit, ProfileInfoState>() {

    private val analytics: FirebaseTracker by inject()

    /** The screen's state: Loading, SuccessResult, NoInternet, ServerError. */
    val events = resultLiveData

    /** The user's name and picture, and LoggedOut / SessionExpired when the session has ended. */
    val profileInfoState = errorLiveData

    /** The settings sheet's states. */
    val settingsState = LiveEvent<EditProfileState>()

    /**
     * Null until loadMe succeeds; openSettings, EDIT_PROFILE and the 417 branch treat null as no
     * user loaded.
     */
    private var currentUser: UserData? = null
    private var currentPolicy: CurrentPolicy? = null

    /**
     * A failed policy load is ignored, so currentPolicy stays null and TERMS and PRIVACY clicks
     * emit nothing.
     */
    init {
        viewModelScope.launch(coroutineContextProvider.main) {
            when (val result = policyInteractor.getCurrentPolicy()) {
                is Success -> currentPolicy = result.data
            }
        }
    }

    fun loadMe() {
        viewModelScope.launch(coroutineContextProvider.main) {
            val result = userInteractor.getMe()
            when (result) {
                is Success -> {
                    currentUser = result.data
                    analytics.setEmail(result.data.email)
                    analytics.setUserId(result.data.id)
                    analytics.setName(result.data.name)

                    // A valid name is shown.
                    result.data.name.validateName { profileInfoState.value = UsernameState(it) }

                    val url = result.data.profileImage

                    // A blank URL is written back as empty on the cached user, so
                    // DialogEditProfileState later carries the same value the avatar shows.
                    if (url.isValidImage()) {
                        profileInfoState.value = AvatarState(url)
                    } else {
                        currentUser?.profileImage = ""
                        profileInfoState.value = AvatarState("")
                    }

                    // Posted whether or not the name passed validation.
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

    /** The sheet opened: signed in, the user's options; signed out, the documents and report. */
    fun openSettings() {
        // Example: a loaded user with isFacebookUser true gives EditProfileDialogState(false);
        // before any user has loaded, ShowProfilePageButEditProfileState.
        settingsState.emit(currentUser?.let { EditProfileDialogState(!it.isFacebookUser) } ?: ShowProfilePageButEditProfileState)
    }

    fun onOptionClick(option: BottomSheetOption) {
        when (option) {
            BottomSheetOption.EDIT_PROFILE -> currentUser?.let { settingsState.emit(DialogEditProfileState(it)) }
            BottomSheetOption.TERMS -> currentPolicy?.let { settingsState.emit(TermsClickedState(it)) }
            BottomSheetOption.PRIVACY -> currentPolicy?.let { settingsState.emit(PolicyClickState(it)) }
            BottomSheetOption.REPORT -> settingsState.emit(ReportButtonClickedState)
            BottomSheetOption.LOGOUT -> {
                // Express login is cleared before LoggedOut is posted, the same order as the 417
                // branch.
                clearExpressLogin()
                profileInfoState.value = LoggedOut
            }
            BottomSheetOption.CHANGE_PASSWORD -> Unit
        }
    }

    private fun handleHttpError(e: HttpError) {
        // Codes other than 110, 400 and 417 post nothing, leaving the previous screen state in
        // place.
        when (e.errorCode) {
            110 -> events.value = NoInternet
            400 -> events.value = ServerError(e.error)
            417 -> {
                clearExpressLogin()
                // LoggedOut when a user had loaded, SessionExpired otherwise.
                profileInfoState.value = if (currentUser != null) LoggedOut else SessionExpired
            }
        }
    }
}

/**
 * Calls onValid only when ViewUtils.isValidName accepts the string; otherwise the previous
 * username stays shown.
 */
private fun String.validateName(onValid: (String) -> Unit) {
    if (ViewUtils.isValidName(this)) onValid(this)
}

/**
 * Only empty or blank strings fail; any other text, even a malformed URL, passes.
 */
private fun String.isValidImage() = isNotBlank()

/**
 * Sealed, so a when over profileInfoState values can cover the states below without an else
 * branch.
 */
sealed class ProfileInfoState

class UsernameState(val username: String) : ProfileInfoState()

class AvatarState(val avatarUrl: String) : ProfileInfoState()

object LoggedOut : ProfileInfoState()

object SessionExpired : ProfileInfoState()
