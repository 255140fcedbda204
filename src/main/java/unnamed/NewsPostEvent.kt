package unnamed

import com.elvera.domain.model.newsfeed.CommentItem
import com.elvera.domain.model.newsfeed.NewsItem
import com.elvera.domain.model.user.UserData

/** One-off effects of the news screens (feed, details); the argument is unused. */
abstract class NewsPostEvent(@Suppress("UNUSED_PARAMETER") marker: Any? = null) : PetEffect()

/** The feed's effects: the same family. */
abstract class FeedEffect(marker: Any? = null) : NewsPostEvent(marker)

/** The next page of the feed, to append. */
class FeedLoaded(val news: List<NewsItem>) : NewsPostEvent()

/**
 * Being objects, these are single shared instances, so they can be compared by identity.
 */
object ResetScrollEffect : NewsPostEvent()
object PostsNotLoadedEffect : NewsPostEvent()
object EmptyPayload : NewsPostEvent()

/** Opens the create-post screen. */
object NavigateEffect : NewsPostEvent()

// ---- EventBus: what the details screen tells the lists ----
data class LikesUpdatedEvent(val postId: String, val users: List<UserData>)
/**
 * These are not NewsPostEvents but plain data posted on the EventBus, so any registered screen
 * receives them.
 */
data class CommentsUpdatedEvent(val postId: String, val comments: List<CommentItem>)
data class PostDeletedEvent(val post: NewsItem)
