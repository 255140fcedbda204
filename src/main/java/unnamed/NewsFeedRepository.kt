/*
 * Declares the news feed's data operations as suspend calls that return Result, and wraps them in
 * small classes, each holding one repository. The wrappers forward every call unchanged, with no
 * caching, checks or state of their own, so callers get exactly the repository's Result and its
 * failures. Pages are plain numbers and the filter passes through as given.
 */
package unnamed

import com.elvera.domain.model.Result
import com.elvera.domain.model.newsfeed.CommentsData
import com.elvera.domain.model.newsfeed.LikedBy
import com.elvera.domain.model.newsfeed.NewsData
import com.elvera.domain.model.newsfeed.NewsItem
import com.elvera.domain.model.newsfeed.request.CommentRequest
import com.elvera.domain.model.newsfeed.request.NewPostRequest
import okhttp3.MultipartBody

/** The news feed's data: posts, likes, reports, comments, new posts and the push token. */
interface NewsFeedRepository {
    suspend fun getLatestNews(page: Int, filter: String): Result<NewsData>
    suspend fun getPostById(id: String): Result<NewsItem>
    suspend fun deletePost(id: String): Result<Unit>
    suspend fun addRemoveFavorite(id: String): Result<LikedBy>
    suspend fun reportPost(id: String): Result<Unit>
    suspend fun editComment(comment: CommentRequest): Result<CommentsData>
    suspend fun addComment(comment: CommentRequest): Result<CommentsData>
    suspend fun deleteComment(parentId: String, commentId: String): Result<CommentsData>
    suspend fun sendToken(token: String, receive: Boolean): Result<Unit>
    suspend fun addStory(newStory: NewPostRequest, files: List<MultipartBody.Part>): Result<Unit>
    /**
     * Takes only a page and no filter, unlike getLatestNews.
     */
    suspend fun getMyPosts(page: Int): Result<NewsData>
}

/** Feed pages and single posts. */
class NewsInteractor(private val repository: NewsFeedRepository) {
    suspend fun getNews(page: Int, filter: String) = repository.getLatestNews(page, filter)
    /**
     * getNewsItem and getPostById both call getPostById, so either gives the same result for an
     * id.
     */
    suspend fun getNewsItem(id: String) = repository.getPostById(id)
    suspend fun getPostById(id: String) = repository.getPostById(id)
    suspend fun deletePost(id: String) = repository.deletePost(id)
    suspend fun getMyPosts(page: Int) = repository.getMyPosts(page)
}

/** Likes a post or takes the like back. */
class LikesUseCase(private val repository: NewsFeedRepository) {
    /**
     * One call both likes and unlikes; which one happens is up to the repository.
     */
    suspend fun toggle(postId: String) = repository.addRemoveFavorite(postId)
}

class ReportPostUseCase(private val repository: NewsFeedRepository) {
    suspend fun report(postId: String) = repository.reportPost(postId)
}

class CommentsInteractor(private val repository: NewsFeedRepository) {
    suspend fun addComment(comment: CommentRequest) = repository.addComment(comment)
    suspend fun editComment(comment: CommentRequest) = repository.editComment(comment)
    /**
     * postId is passed as the repository's parentId.
     */
    suspend fun deleteComment(postId: String, commentId: String) = repository.deleteComment(postId, commentId)
}
