/*
 * Feed list rows and their debounced click listeners. NewsItemViewHolder finds its three image
 * views once and fills them from a post's URLs. Every listener built with the same LongRef shares
 * one timestamp, so an accepted click on any of them blocks the others until the delay has passed.
 * Each post listener takes the row's whole set of callbacks but calls only its own.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.elvera.azil.R
import com.elvera.domain.model.newsfeed.NewsItem
import kotlin.jvm.internal.Ref.LongRef
import unnamed.ViewUtils.visibleIf

/** The feed's first row: "add a post". */
class AddPostViewHolder(@JvmField val containerView: View) : RecyclerView.ViewHolder(containerView)

/** A post in the feed. */
class NewsItemViewHolder(@JvmField val containerView: View) : RecyclerView.ViewHolder(containerView) {

    /**
     * Order matters: urls[0] goes to postImage1 and urls[1] to postImage2.
     */
    private val images = listOf(R.id.postImage1, R.id.postImage2, R.id.postImage3).map { containerView.findViewById<ImageView>(it) }

    fun <T : View> findView(id: Int): T = containerView.findViewById(id)

    /** The first three images; the "+N" label tells of the rest. */
    fun showImages(urls: List<String>) {
        findView<View>(R.id.postImages).visibleIf(true)
        // Every slot is set on each bind, so a recycled row that showed three images and gets one
        // URL hides the last two; URLs past the third are not shown.
        images.forEachIndexed { i, image ->
            image.visibleIf(i < urls.size)
            if (i < urls.size) image.loadImage(urls[i], R.drawable.icn_avatar)
        }
    }

    fun hideImages() = findView<View>(R.id.postImages).visibleIf(false)
}

/** A click that is dropped within delay of the last accepted one (the LongRef holds its time). */
abstract class FeedClickListener(private val last: LongRef, private val delay: Long) : View.OnClickListener {
    override fun onClick(view: View) {
        // The click must come strictly later than last plus delay: with delay 500 and last 1000, a
        // click at 1500 is dropped and one at 1501 is accepted.
        if (System.currentTimeMillis() > last.element + delay) {
            onAccepted()
            // Stored after the callback returns, so the delay counts from the end of a slow
            // callback.
            last.element = System.currentTimeMillis()
        }
    }

    abstract fun onAccepted()
}

// The post row's listeners take every callback of the row (as DebouncedClickListener does) and keep one.
class PostClickListener(last: LongRef, delay: Long, private val item: NewsItem, holder: NewsItemViewHolder, animate: Boolean,
    private val onPostClick: (NewsItem) -> Unit, onLikeClick: (NewsItem) -> Unit, onMoreClick: (NewsItem) -> Unit,
    onCommentsClick: (NewsItem) -> Unit, item2: NewsItem, onLikesClick: (NewsItem) -> Unit) : FeedClickListener(last, delay) {
    override fun onAccepted() = onPostClick(item)
}

class LikeClickListener(last: LongRef, delay: Long, private val item: NewsItem, holder: NewsItemViewHolder, animate: Boolean,
    onPostClick: (NewsItem) -> Unit, private val onLikeClick: (NewsItem) -> Unit, onMoreClick: (NewsItem) -> Unit,
    onCommentsClick: (NewsItem) -> Unit, item2: NewsItem, onLikesClick: (NewsItem) -> Unit) : FeedClickListener(last, delay) {
    override fun onAccepted() = onLikeClick(item)
}

class LikesClickListener(last: LongRef, delay: Long, private val item: NewsItem, holder: NewsItemViewHolder, animate: Boolean,
    onPostClick: (NewsItem) -> Unit, onLikeClick: (NewsItem) -> Unit, onMoreClick: (NewsItem) -> Unit,
    onCommentsClick: (NewsItem) -> Unit, item2: NewsItem, private val onLikesClick: (NewsItem) -> Unit) : FeedClickListener(last, delay) {
    override fun onAccepted() = onLikesClick(item)
}

class AddPostClickListener(last: LongRef, delay: Long, private val onAddPostClick: (() -> Unit)?) : FeedClickListener(last, delay) {
    override fun onAccepted() {
        // A null callback still counts as accepted and restarts the wait.
        onAddPostClick?.invoke()
    }
}
