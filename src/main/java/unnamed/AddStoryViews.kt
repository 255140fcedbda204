/*
 * Two parts of the add-story screen: an adapter that shows the picked images from local files,
 * each with a remove button, and a bottom sheet that asks whether the next image comes from the
 * camera or the gallery. Both hand the user's choice back through lambdas the caller supplies.
 * Neither one edits the image list or starts a picker itself.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvera.azil.R
import com.elvera.data.networking.model.feed.body.StoryImage
import kotlinx.android.synthetic.main.bottom_dialog_options.*
import unnamed.ViewUtils.onClick
import java.io.File

/** The story's images, each with a button that removes it. */
class StoryImageAdapter(private val onRemove: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned by the caller. The adapter reads the list but never changes it, so whoever edits it
     * must also notify the adapter.
     */
    @JvmField
    val images = mutableListOf<StoryImage>()
    @JvmField
    var imageCount = 0

    override fun getItemCount() = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.list_item_story_image, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val photo = holder.itemView.findViewById<ImageView>(R.id.photoFrame)
        Glide.with(photo).load(File(images[position].path.orEmpty())).into(photo)
        // adapterPosition is read at click time rather than captured at bind time. The reported
        // index therefore stays correct after earlier rows have been removed.
        holder.itemView.findViewById<View>(R.id.removeImage).onClick { onRemove(holder.adapterPosition) }
    }
}

/** Where a new image comes from: the camera or the gallery. */
class ImagePickerDialog(val onCamera: () -> Unit, val onGallery: () -> Unit) : BaseBottomSheetDialogFragment() {

    override fun getLayoutId() = R.layout.bottom_dialog_options

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        close.onClick { dismissAllowingStateLoss() }
        profileOptions.layoutManager = LinearLayoutManager(context)
        profileOptions.adapter = BottomSheetOptionAdapter {
            // The sheet is dismissed before the callback runs. dismissAllowingStateLoss does not
            // throw if the activity's state has already been saved.
            dismissAllowingStateLoss()
            if (it == ImageChooserSource.CAMERA) onCamera() else onGallery()
        }
    }

    companion object {
        fun newInstance(onCamera: () -> Unit, onGallery: () -> Unit) = ImagePickerDialog(onCamera, onGallery)
    }
}
