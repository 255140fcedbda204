/*
 * Post options in a bottom sheet. The adapter builds the option list from ownership and from where
 * the sheet was opened, shows whatever is in items, and reports the tapped option to its callback.
 * ListItemBase values are what the sheet is told to do, and deletePost runs the delete on the
 * post's view model. The base fragment inflates the layout a subclass names and resolves a
 * Navigator for its activity.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.elvera.azil.R
import com.elvera.domain.model.Failure
import com.elvera.domain.model.Success
import com.elvera.domain.model.newsfeed.NewsItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.ViewUtils.onClick

typealias NewsFeedMoreViewModel = NewsItemViewModel

/** Where the options dialog was opened: the feed or a post's details (which has no OPEN). */
enum class NewsMoreType { FEED, DETAILS }

enum class NewsMoreOption(val titleRes: Int) {
    REPORT(R.string.news_option_report), SHARE(R.string.news_option_share),
    OPEN(R.string.news_option_open), DELETE_ADMIN(R.string.news_option_delete)
}

/** What the post's options dialog is told to do. */
sealed class ListItemBase
class PostLoadedEffect(val post: NewsItem, val userId: String) : ListItemBase()
class PostContent(val id: String, val photo: List<String>, val title: String, val text: String) : ListItemBase()
class ShareEvent(val title: String, val imageUri: Uri) : ListItemBase()
class PostReportedEffect(val post: NewsItem) : ListItemBase()
object ReportPost : ListItemBase()
object ReportRejected : ListItemBase()
object DeletePost : ListItemBase()
object DeletePostSuccess : ListItemBase()

/**
 * On success DeletePostSuccess is set and then replaced by null, so an observer attached later
 * gets null rather than the deletion, and observers must accept null. Failures go to
 * NewsItemViewModel's error handler.
 */
fun NewsFeedMoreViewModel.deletePost() = viewModelScope.launch {
    when (val result = newsFeedInteractor.deletePost(data.id)) {
        is Success -> {
            errorLiveData.value = DeletePostSuccess
            errorLiveData.value = null
        }
        is Failure -> NewsItemViewModel.handleError(this@deletePost, result.httpError)
    }
}

/** The options a post offers: delete on one's own post, report on others'; no OPEN in details. */
class NewsMoreOptionsAdapter(private val onOption: (NewsMoreOption) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = mutableListOf<NewsMoreOption>()

    /**
     * Returns a new list and leaves items, the list the adapter shows, unchanged.
     */
    fun buildOptions(userId: String, post: NewsItem, type: NewsMoreType): MutableList<NewsMoreOption> {
        // An empty userId never matches a publisher, so ownership then rests on isMyPost alone.
        val mine = post.isMyPost || (userId.isNotEmpty() && post.publisher.id == userId)
        // Example: another user's post in DETAILS gives SHARE, REPORT; one's own post in FEED
        // gives SHARE, OPEN, DELETE_ADMIN.
        return mutableListOf(NewsMoreOption.SHARE, NewsMoreOption.OPEN, if (mine) NewsMoreOption.DELETE_ADMIN else NewsMoreOption.REPORT)
            .apply { if (type == NewsMoreType.DETAILS) remove(NewsMoreOption.OPEN) }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.list_item_bottom_sheet_option, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val option = items[position]
        holder.itemView.findViewById<TextView>(R.id.optionView).setText(option.titleRes)
        holder.itemView.onClick { onOption(option) }
    }
}

/** A bottom sheet showing getLayoutId(), with the app's navigator. */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Resolved on first read with requireActivity(), so reading it before the fragment is attached
     * throws.
     */
    val appNavigator: Navigator by inject { parametersOf(requireActivity()) }

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)
}
