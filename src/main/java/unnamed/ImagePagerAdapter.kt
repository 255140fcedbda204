/*
 * A PagerAdapter whose pages are ImageViews, created per position and loaded by Glide from the url
 * list set in updateImages.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.elvera.domain.model.ImagesData

/** Photos in a pager; a tap hands all of them, from the tapped one, to onImageClicked. */
class ImagePagerAdapter(private val onImageClicked: (ImagesData) -> Unit) : PagerAdapter() {

    private val images = mutableListOf<String>()

    fun updateImages(urls: List<String>, modelId: String) {
        images.clear()
        images.addAll(urls)
        notifyDataSetChanged()
    }

    override fun getCount() = images.size

    /**
     * The page object returned by instantiateItem is the ImageView itself.
     */
    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(container.context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        // Hands over the tapped index and a copy of all urls: a tap on the third of five photos
        // gives position 2 and the five urls.
        image.setOnClickListener { onImageClicked(ImagesData(position, images.toList())) }
        Glide.with(image).load(images[position]).into(image)
        container.addView(image)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
}
