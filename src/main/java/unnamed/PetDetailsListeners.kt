package unnamed

import android.net.Uri
import com.elvera.azil.ui.pets.details.view.PetDetailsActivity
import com.elvera.domain.model.ImagesData
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ShortDynamicLink

/** A pet link ("…/dog=<id>") opened the details screen: that dog is shown. */
class DynamicLinkSuccessListener(private val activity: PetDetailsActivity) : OnSuccessListener<PendingDynamicLinkData?> {
    override fun onSuccess(data: PendingDynamicLinkData?) {
        // Takes the text after "dog=" in the last path segment; a missing link, segment or marker
        // gives "" and nothing changes. For example, "dog=42" gives "42".
        val dogId = data?.link?.lastPathSegment?.substringAfter("dog=", "") ?: ""
        if (dogId.isEmpty()) return
        // The id and the flag are set before loading: loadDogDetails does nothing while the id is
        // empty, and onBack reads the flag.
        activity.getViewModel().dogId = dogId
        activity.getViewModel().openedFromLink = true
        activity.getViewModel().loadDogDetails()
    }
}

/** No link could be read: the screen shows what its extras asked for. */
object DynamicLinkFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) = Unit
}

/** The short link when Firebase made one, else the long one, goes to the view model to share. */
class ShareLinkListener(private val activity: PetDetailsActivity, private val longLink: Uri) : OnCompleteListener<ShortDynamicLink> {
    override fun onComplete(task: Task<ShortDynamicLink>) {
        // The result is read only on success, since reading a failed task's result throws.
        activity.getViewModel().onLinkCreated(task.takeIf { it.isSuccessful }?.result?.shortLink ?: longLink)
    }
}

/** A tap on a photo opens the full-screen gallery. */
class PetDetailsModule(private val activity: PetDetailsActivity) : (ImagesData) -> Unit {
    override fun invoke(images: ImagesData) = PetDetailsActivity.openFullScreen(activity, images)
}
