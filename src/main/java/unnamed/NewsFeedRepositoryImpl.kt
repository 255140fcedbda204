/*
 * Exposes the news feed operations as suspend functions that forward to NewsApi, turn each
 * response into a Result with toResult and run inside safeApiCall. Listing calls build their query
 * with buildPageParams, which pairs the requested page with a fixed page size. The only shared
 * state is the injected newsApi. getMyPosts is the one call that changes the data before returning
 * it.
 */
package unnamed

import com.elvera.domain.model.Result
import com.elvera.domain.model.newsfeed.CommentsData
import com.elvera.domain.model.newsfeed.LikedBy
import com.elvera.domain.model.newsfeed.NewsData
import com.elvera.domain.model.newsfeed.request.AddReportRequest
import com.elvera.domain.model.newsfeed.request.CommentRequest
import com.elvera.domain.model.newsfeed.request.NewPostRequest
import com.elvera.domain.model.newsfeed.request.SendTokenRequest
import okhttp3.MultipartBody

/**
 * Every call goes through safeApiCall (BaseRepository.fetchData): offline and failed requests come
 * back as a Result rather than escaping to the caller.
 */
class NewsFeedRepositoryImpl(private val newsApi: NewsApi) : BaseRepository(), NewsFeedRepository {

    /**
     * The page goes into the query map, for example page 2 gives {"page": 2, "take": 15}, while
     * filter is passed to latestNews as its own argument.
     */
    override suspend fun getLatestNews(page: Int, filter: String) =
        safeApiCall { newsApi.latestNews(buildPageParams(page), filter).toResult() }

    override suspend fun getPostById(id: String) =
        safeApiCall { newsApi.postById(id).toResult() }

    override suspend fun deletePost(id: String): Result<Unit> =
        safeApiCall { newsApi.deletePost(id).toResult() }

    override suspend fun addRemoveFavorite(id: String): Result<LikedBy> =
        safeApiCall { newsApi.toggleFavorite(id).toResult() }

    override suspend fun reportPost(id: String): Result<Unit> =
        safeApiCall {
            // The id is wrapped in an AddReportRequest because reportPost takes a request object
            // rather than a bare id.
            val data = AddReportRequest(id)
            newsApi.reportPost(data).toResult()
        }

    override suspend fun editComment(comment: CommentRequest): Result<CommentsData> = safeApiCall {
        newsApi.editComment(comment).toResult()
    }

    override suspend fun addComment(comment: CommentRequest): Result<CommentsData> = safeApiCall {
        newsApi.addComment(comment).toResult()
    }

    override suspend fun deleteComment(parentId: String, commentId: String): Result<CommentsData> = safeApiCall {
        newsApi.deleteComment(parentId, commentId).toResult()
    }

    override suspend fun sendToken(token: String, receive: Boolean): Result<Unit> = safeApiCall {
        // The token and the receive flag travel together in one SendTokenRequest body.
        val data = SendTokenRequest(token, receive)
        newsApi.sendToken(data).toResult()
    }

    override suspend fun addStory(
        newStory: NewPostRequest,
        files: List<MultipartBody.Part>
    ): Result<Unit> = safeApiCall {
        // The post metadata and the multipart file parts go to addStory in a single call.
        newsApi.addStory(newStory, files).toResult()
    }

    override suspend fun getMyPosts(page: Int): Result<NewsData> = safeApiCall {
        // The lambda given to toResult sets isMyPost to true on every item in data.news before the
        // Result reaches the caller.
        newsApi.myPosts(buildPageParams(page)).toResult { data -> data.news.forEach { it.isMyPost = true } }
    }

    /**
     * Adds nothing of its own and only hands the block to fetchData.
     */
    private suspend fun <T> safeApiCall(block: suspend () -> Result<T>) = fetchData(block)

    /**
     * take defaults to 15, so callers that pass only a page get 15 items per page.
     */
    private fun buildPageParams(page: Int, take: Int = 15): Map<String, Int> {
        return HashMap<String, Int>().apply {
            put("page", page)
            put("take", take)
        }
    }
}
