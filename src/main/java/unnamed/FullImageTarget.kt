package unnamed

import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.SizeReadyCallback

/** Shows a loaded image in the view at the given size (Target.SIZE_ORIGINAL: as it is). */
class FullImageTarget(view: ImageView, private val width: Int, private val height: Int) : DrawableImageViewTarget(view) {

    /**
     * The given size is reported at once, so the load never waits for the view's layout.
     */
    override fun getSize(callback: SizeReadyCallback) = callback.onSizeReady(width, height)
}
