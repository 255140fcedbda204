package unnamed

import com.elvera.domain.model.newsfeed.CommentItem
import com.elvera.domain.model.newsfeed.NewsItem

// ---- what the post details screen is told to do ----
class CommentsEffect(val comments: List<CommentItem>) : NewsPostEvent()
/**
 * The post's image URLs, with the id of the post they belong to.
 */
class ImagesEffect(val images: List<String>, val postId: String) : NewsPostEvent()
class NavigateToMainEffect(val previousState: Int) : NewsPostEvent()
class InfoDialogEffect(val titleRes: Int, val messageRes: Int) : NewsPostEvent()
/** Who liked the post. */
class ShowLikesEffect(val value: NewsItem) : NewsPostEvent()
/** A comment's text to edit. */
class EditCommentEffect(val text: String) : NewsPostEvent()
/**
 * The objects below carry no data, so each is one shared instance.
 */
object StopRefreshingEffect : NewsPostEvent()
object CloseEffect : NewsPostEvent()
object ClearCommentEffect : NewsPostEvent()
object HideKeyboardEffect : NewsPostEvent()
object LoginRequiredEffect : NewsPostEvent()
