/*
 * Sends one comment for the view model's post: it first posts SendCommentToggleState(false) to
 * errorLiveData, then calls addComment and passes the returned data to onCommentsLoaded on
 * Success, or the HTTP error to handleError on Failure.
 */
package unnamed

import com.elvera.domain.model.Failure
import com.elvera.domain.model.Success
import com.elvera.domain.model.newsfeed.request.CommentRequest

class AddCommentCoroutine (
    private val viewModel: NewsFeedDetailsViewModel,
    private val commentText: String
) {

    suspend fun run() {
        viewModel.errorLiveData.value = SendCommentToggleState(false)

        val request = CommentRequest(
            commentText,
            viewModel.postId
        )

        val result = viewModel.commentsInteractor.addComment(request)
        when (result) {
            is Success -> {
                viewModel.onCommentsLoaded(result.data)
            }
        }

        when (result) {
            is Failure -> viewModel.handleError(result.httpError)
        }
    }
}
