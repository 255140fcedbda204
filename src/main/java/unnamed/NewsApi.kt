package unnamed

import com.elvera.data.networking.model.feed.response.CommentsResponse
import com.elvera.data.networking.model.feed.response.LikedByResponse
import com.elvera.data.networking.model.feed.response.NewsItemResponse
import com.elvera.data.networking.model.feed.response.NewsResponse
import com.elvera.domain.model.newsfeed.request.AddReportRequest
import com.elvera.domain.model.newsfeed.request.CommentRequest
import com.elvera.domain.model.newsfeed.request.NewPostRequest
import com.elvera.domain.model.newsfeed.request.SendTokenRequest
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Network requests for the news feed: posts, likes, comments, reports and the push token.
 */
interface NewsApi {

    /** A page of the feed (`page`, `take`), narrowed by the filter. */
    @GET("news")
    suspend fun latestNews(
        @QueryMap pageParams: Map<String, Int>,
        @Query("filter") filter: String
    ): Response<NewsResponse>

    /**
     * A Response return means an HTTP error does not throw, so callers check isSuccessful.
     * Retrofit URL-encodes the id into the path.
     */
    @GET("news/{id}")
    suspend fun postById(@Path("id") id: String): Response<NewsItemResponse>

    @DELETE("news/{id}")
    suspend fun deletePost(@Path("id") id: String): Response<Unit>

    /** Likes the post, or takes the like back; answers with who likes it now. */
    @POST("news/{id}/like")
    suspend fun toggleFavorite(@Path("id") id: String): Response<LikedByResponse>

    /**
     * The reported post is named in the body, not in the path.
     */
    @POST("news/report")
    suspend fun reportPost(@Body report: AddReportRequest): Response<Unit>

    /**
     * PUT edits and POST adds, on the same path with the same body type; both answer with the
     * comments.
     */
    @PUT("news/comments")
    suspend fun editComment(@Body comment: CommentRequest): Response<CommentsResponse>

    @POST("news/comments")
    suspend fun addComment(@Body comment: CommentRequest): Response<CommentsResponse>

    /**
     * Both ids go into the path.
     */
    @DELETE("news/{parentId}/comments/{commentId}")
    suspend fun deleteComment(
        @Path("parentId") parentId: String,
        @Path("commentId") commentId: String
    ): Response<CommentsResponse>

    /**
     * The device's push token goes in the body.
     */
    @POST("push/token")
    suspend fun sendToken(@Body token: SendTokenRequest): Response<Unit>

    /** A new post: its text as the JSON part `data`, and its images as `images` parts. */
    @Multipart
    @POST("news")
    suspend fun addStory(
        @Part("data") newStory: NewPostRequest,
        @Part files: List<MultipartBody.Part>
    ): Response<Unit>

    /** A page of the signed-in user's own posts. */
    @GET("me/news")
    suspend fun myPosts(@QueryMap pageParams: Map<String, Int>): Response<NewsResponse>
}
