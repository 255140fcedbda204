package unnamed

import com.elvera.domain.model.Failure
import com.elvera.domain.model.HttpError
import com.elvera.domain.model.Success
import com.elvera.domain.model.newsfeed.CommentItem
import com.elvera.domain.model.newsfeed.CommentsData
import com.elvera.domain.model.newsfeed.NewsItem
import kotlinx.coroutines.launch

/**
 * @see [NewsInteractor.getNewsItem]
 * @see [LikesUseCase]
 */
class NewsFeedDetailsViewModel(
		private val newsInteractor: NewsInteractor,
		private val likesUseCase: LikesUseCase,
		private val commentsInteractor: CommentsInteractor
) : BaseViewModel<NewsItem, NewsPostEvent>() {

	/**
	 * Set to true only when the current user's email is found in likedBy; nothing here resets it
	 * to false.
	 */
	private var liked: Boolean = false
	private var postId: String = ""
	private var isCommentsOnly = false
	private var commentsErrHappened: Boolean = false
	private var commentDraft: String = ""
	/**
	 * Assigned in showPost, so onCommentAdded may only run after a post has loaded.
	 */
	private lateinit var post: NewsItem

	fun closeScreen() {
		when {
			// Comments-only mode takes priority over a comments error when choosing the close
			// result code.
			isCommentsOnly -> state.postValue(CloseWithResult(3))
			commentsErrHappened -> state.postValue(CloseWithResult(2))
			else -> state.postValue(CloseScreen)
		}
	}

	private fun onCommentAdded(data: CommentsData) {
		state.postValue(CommentSent)
		state.postValue(ClearCommentInput)
		// The comment list update carries postId so the receiver can match it to the right post.
		state.postValue(UpdateComments(data.comments, postId))
		state.postValue(ShowCommentProgress(false))
		showComments(data.comments)
		// Reposts the stored post so the data observer refreshes after the new comments are shown.
		dataState.postValue(SuccessResult(post))
	}

	fun getPostById(postId: String, isCommentsOnly: Boolean) {
		this.postId = postId
		this.isCommentsOnly = isCommentsOnly

		// LoadingFinished is posted on both branches, so the loading indicator always ends.
		viewModelScope.launch(mainDispatcher()) {
			dataState.showLoading()
			when (val response = newsInteractor.getNewsItem(postId)) {
				is Failure -> {
					state.postValue(LoadingFinished)
					handleError(response.httpError)
				}
				is Success -> {
					state.postValue(LoadingFinished)
					dataState.postValue(SuccessResult(response.data))
					showPost(response.data)
				}
			}
		}
	}

	private fun showPost(newsItem: NewsItem) {
		this.post = newsItem

		val photo = newsItem.photo
		val coverImage = newsItem.coverImage

		// The placeholder is shown only when there is no photo and the cover image is blank;
		// otherwise media is shown.
		if (photo.isEmpty() && coverImage.isBlank()) {
			state.postValue(EmptyPlaceholder)
		} else {
			state.postValue(ShowMedia(photo, coverImage))
			// The extra task is posted only for more than one photo.
			if (photo.size > 1) {
				state.postValue(EmptyResultTask)
			}
		}

		showComments(newsItem.comments)

		val isCommentsVisible = newsItem.comments.isNotEmpty()
		state.postValue(ToggleCommentsTitleCommand(isCommentsVisible))

		// Like state is read only for a logged-in user, matched by email against likedBy.
		if (sessionManager().isLoggedIn()) {
			val currentUserMail = sessionManager().currentUserEmail()
			newsItem.likedBy.forEach {
				if (it.email == currentUserMail) {
					liked = true
					state.postValue(SetIsLiked(true, false))
				}
			}
		}

		dataState.postValue(SuccessResult(post))

		state.postValue(ShowNumberOfLikes(newsItem.likeCount))
		state.postValue(ShowNumberOfComments(newsItem.comments.size))
	}

	private fun handleError(httpError: HttpError) {
		// Code 110 maps to NoInternet and 417 to EmptyPayload; any other code shows the server
		// message.
		when (httpError.errorCode) {
			110 -> dataState.postValue(NoInternet)
			417 -> state.postValue(EmptyPayload)
			else -> dataState.postValue(ServerError(httpError.error))
		}
	}

	private fun showComments(comments: List<CommentItem>) {
		val currentUserMail = sessionManager().currentUserEmail()
		// Each comment is flagged in place when its commenter's email equals the current user's.
		comments.forEach { comment ->
			comment.myComment = (comment.commenter.email == currentUserMail)
		}

		state.postValue(ShowNumberOfComments(comments.size))

		state.postValue(ShowComments(comments))

		val shouldShowCommentsTitle = comments.isNotEmpty()
		state.postValue(ToggleCommentsTitleCommand(shouldShowCommentsTitle))
	}

}
