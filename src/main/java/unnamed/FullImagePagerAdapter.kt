/*
 * Pages through full-screen images held as strings in the images list, one inflated
 * item_full_image view per page. Each image is loaded by Glide into a FullImageTarget on that
 * page's placeForPhoto ImageView. Callers fill images before the pager reads getCount. The page
 * view itself is the key object, so isViewFromObject compares by equality and destroyItem removes
 * that same view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.elvera.azil.R

class FullImagePagerAdapter : PagerAdapter() {

    @JvmField
    val images = ArrayList<String>()

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context).inflate(R.layout.item_full_image, container, false)

        val image = if (images.isEmpty()) {
            ""
        } else images[position]

        (view.findViewById<View>(R.id.placeForPhoto) as ImageView).apply {
            // Blank entries skip the load, so that page stays without a picture.
            if (image.isNotBlank())
                Glide.with(view.context)
                    .load(image)
                    .into(FullImageTarget(this, Integer.MIN_VALUE, Integer.MIN_VALUE))
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
