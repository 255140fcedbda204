/*
 * Backs the edit-profile screen. EditProfileViewModel holds the user's data and the chosen
 * picture, and reports through viewState for screen changes and saveState for loading and request
 * results. The listener and action classes turn the screen's clicks, text changes and picked
 * photos into view-model calls, and EditProfileObserver routes both live data back to the
 * activity's handlers. A successful deletion or revocation also posts ProfileChangedEvent on the
 * default EventBus for other subscribers.
 */
package unnamed

import android.content.DialogInterface
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.elvera.azil.ui.profile.view.editprofile.EditProfileActivity
import com.elvera.domain.model.Failure
import com.elvera.domain.model.HttpError
import com.elvera.domain.model.Success
import com.elvera.domain.model.user.UserData
import com.elvera.domain.model.user.request.UserRequest
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/** What the edit-profile screen shows. */
sealed class EditProfileViewState
class ProfileImageState(@JvmField val imageUrl: String) : EditProfileViewState()
class DeletionScheduledState(@JvmField val formattedDate: String) : EditProfileViewState()
object NoDeletionState : EditProfileViewState()
object DeleteAccountRequest : EditProfileViewState()
object ClearNameState : EditProfileViewState()
object ClearEmailState : EditProfileViewState()
object ShowFullNameErrorState : EditProfileViewState()
object HideFullNameErrorState : EditProfileViewState()
object InvalidImageFormatState : EditProfileViewState()
object ImageUploadErrorState : EditProfileViewState()
object NavigateBackState : EditProfileViewState()

/** Edits the signed-in user's name and picture, schedules the account's deletion or cancels it. */
class EditProfileViewModel(private val userInteractor: UserUseCase) : BaseViewModel<Unit, Unit>() {
    @JvmField
    var userData: UserData? = null

    @JvmField
    val viewState = MutableLiveData<EditProfileViewState>()

    @JvmField
    val saveState = MutableLiveData<DataState<Unit>>()

    /** The cropped picture, sent with the next save. */
    private var image: File? = null

    /** A JPEG or PNG becomes the new picture; any other file is refused. */
    fun onImageSelected(path: String) {
        // The extension is whatever follows the last dot, lowercased, so photo.JPG passes, while a
        // path with no dot is compared whole and refused.
        if (path.substringAfterLast('.').lowercase() !in listOf("jpg", "jpeg", "png")) {
            viewState.value = InvalidImageFormatState
            return
        }
        image = File(path)
        viewState.value = ProfileImageState(path)
    }

    fun onNameChanged(name: String) {
        // With no user data the name is not kept, yet the error is still hidden.
        userData?.name = name
        viewState.value = HideFullNameErrorState
    }

    fun save() {
        // Nothing happens until userData is set.
        val user = userData ?: return
        if (!ViewUtils.isValidName(user.name)) {
            viewState.value = ShowFullNameErrorState
            return
        }
        saveState.showLoading()
        viewModelScope.launch {
            // Sends the picture only if one was chosen; image is not cleared after success, so a
            // later save sends it again.
            when (val result = userInteractor.setMe(UserRequest(user.name), image)) {
                is Success -> saveState.value = SuccessResult(Unit)
                is Failure -> {
                    val state = error(result.httpError)
                    saveState.value = state
                    // The upload error shows only when a picture went with the request and the
                    // failure was not a lost connection.
                    if (image != null && state is ServerError) viewState.value = ImageUploadErrorState
                }
            }
        }
    }

    fun deleteAccount() {
        viewModelScope.launch {
            when (val result = userInteractor.deleteMyAccount()) {
                is Success -> {
                    // Two setValue calls in a row: an active observer gets both, first the date
                    // and then the request state, while an inactive one keeps only the last.
                    viewState.value = DeletionScheduledState(ViewUtils.formatDeletionDate(result.data.deletionDate))
                    viewState.value = DeleteAccountRequest
                    EventBus.getDefault().post(ProfileChangedEvent())
                }
                is Failure -> saveState.value = error(result.httpError)
            }
        }
    }

    fun revoke() {
        viewModelScope.launch {
            when (val result = userInteractor.revokeMyAccount()) {
                is Success -> {
                    viewState.value = NoDeletionState
                    EventBus.getDefault().post(ProfileChangedEvent())
                }
                is Failure -> saveState.value = error(result.httpError)
            }
        }
    }

    /**
     * Error code 110 maps to NoInternet; any other failure wraps the error in ServerError.
     */
    private fun error(httpError: HttpError) = if (httpError.errorCode == 110) NoInternet else ServerError(httpError.error)
}

/** Routes the view model's states to the screen: 0 the view state, 1 the save state. */
class EditProfileObserver(private val type: Int, private val activity: EditProfileActivity) : Observer<Any> {
    override fun onChanged(value: Any) {
        // Any type other than 0 is treated as the save state.
        if (type == 0) EditProfileActivity.handleViewState(activity, value as EditProfileViewState)
        else EditProfileActivity.handleSaveState(activity, value as DataState<*>)
    }
}

/** The chooser's options: 0 the camera, 1 the gallery. */
class PickerOptionAction(private val kind: Int, private val activity: EditProfileActivity) : () -> Unit {
    override fun invoke() =
        if (kind == 0) EditProfileActivity.openCamera(activity) else EditProfileActivity.openGallery(activity)
}

/** Hands the cropped photo to the view model. */
open class CameraCaptureAction(private val activity: EditProfileActivity) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // A Uri without a path is ignored.
        uri.path?.let { activity.viewModel.onImageSelected(it) }
    }
}

/**
 * Photos picked from the gallery take the same path as camera ones.
 */
class GalleryPickAction(activity: EditProfileActivity) : CameraCaptureAction(activity)

class NameTextChangedAction(private val activity: EditProfileActivity) : (String) -> Unit {
    override fun invoke(name: String) = activity.viewModel.onNameChanged(name)
}

/** The keyboard's action key saves. */
class NameEditorActionListener(private val activity: EditProfileActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Saves for every action id and key event, and consumes the event.
        activity.viewModel.save()
        return true
    }
}

/** The revoke link cancels the scheduled deletion, at most once per interval. */
class DebouncedRevokeClickListener(
    private val clickTime: Ref.LongRef,
    private val intervalMs: Long,
    private val activity: EditProfileActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        // clickTime is shared, and it restarts the interval only when a revoke is sent. With a
        // 1000 ms interval and the last revoke at 5000, a click at 5800 is dropped and one at 6001
        // goes through.
        if (System.currentTimeMillis() > clickTime.element + intervalMs) {
            activity.viewModel.revoke()
            clickTime.element = System.currentTimeMillis()
        }
    }
}

class ConfirmDialogClickListener(private val action: () -> Unit) : DialogInterface.OnClickListener {
    /**
     * Runs the action for whichever button was pressed.
     */
    override fun onClick(dialog: DialogInterface, which: Int) = action()
}

object DismissDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
