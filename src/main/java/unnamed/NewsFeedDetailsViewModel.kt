/*
 * Loads one news post by id and drives the screen through two channels: resultLiveData carries the
 * post or an error state, and errorLiveData carries one-off effects such as images, comments, like
 * and comment counts, dialogs and navigation. loadPost must run first, since it sets postId and
 * isCommentsOnly for refresh, likePost and the comment calls, and the post it loads is stored by
 * showPost for likePost, showLikes and onCommentsLoaded to read. Every successful comment change
 * ends in onCommentsLoaded, which clears editedCommentId, so the next send adds a new comment.
 */
package unnamed

import com.elvera.domain.model.Failure
import com.elvera.domain.model.HttpError
import com.elvera.domain.model.Success
import com.elvera.domain.model.newsfeed.CommentItem
import com.elvera.domain.model.newsfeed.CommentsData
import com.elvera.domain.model.newsfeed.NewsItem
import com.elvera.domain.model.newsfeed.request.CommentRequest
import androidx.lifecycle.viewModelScope
import com.elvera.azil.R
import kotlinx.coroutines.launch

/**
 * @see [NewsInteractor.getNewsItem]
 * @see [LikesUseCase]
 */
class NewsFeedDetailsViewModel(
		private val newsInteractor: NewsInteractor,
		private val likesUseCase: LikesUseCase,
		val commentsInteractor: CommentsInteractor
) : BaseViewModel<NewsItem, NewsPostEvent>() {

	/**
	 * Set to true in showPost when the logged-in user's email is among likedBy, and recomputed
	 * from the server's list after each like toggle.
	 */
	private var liked: Boolean = false
	var postId: String = ""
	private var isCommentsOnly = false
	private var commentsErrHappened: Boolean = false
	/**
	 * Empty means the next sendComment adds a comment; otherwise it edits the comment with this
	 * id. Set by editComment and cleared by onCommentsLoaded.
	 */
	private var editedCommentId: String = ""
	/**
	 * Assigned in showPost, so onCommentsLoaded may only run after a post has loaded.
	 */
	lateinit var post: NewsItem

	/**
	 * isCommentsOnly is checked before commentsErrHappened, so it wins when both are true; with
	 * neither set the screen just closes.
	 */
	fun goBack() {
		when {
			isCommentsOnly -> errorLiveData.value = NavigateToMainEffect(3)
			commentsErrHappened -> errorLiveData.value = NavigateToMainEffect(2)
			else -> errorLiveData.value = CloseEffect
		}
	}

	/**
	 * The keyboard is hidden and the input cleared before the new list is posted, and
	 * NewsPostCommented hands that list to listeners outside this screen along with postId.
	 */
	fun onCommentsLoaded(data: CommentsData) {
		editedCommentId = ""
		errorLiveData.value = HideKeyboardEffect
		errorLiveData.value = ClearCommentEffect
		errorLiveData.value = NewsPostCommented(data.comments, postId)
		showComments(data.comments)
		resultLiveData.value = SuccessResult(post)
	}

	fun loadPost(postId: String, isCommentsOnly: Boolean) {
		this.postId = postId
		this.isCommentsOnly = isCommentsOnly

		// StopRefreshingEffect is posted on both branches, so the loading indicator always ends.
		viewModelScope.launch {
			resultLiveData.showLoading()
			when (val response = newsInteractor.getNewsItem(postId)) {
				is Failure -> {
					errorLiveData.value = StopRefreshingEffect
					handleError(response.httpError)
				}
				is Success -> {
					errorLiveData.value = StopRefreshingEffect
					showPost(response.data)
				}
			}
		}
	}

	/**
	 * Photos take priority over the cover. For example, with no photos and a cover "c",
	 * ImagesEffect gets the list ["c"]. With three photos, all three are shown and the page
	 * indicator appears.
	 */
	fun showPost(newsItem: NewsItem) {
		this.post = newsItem

		val photo = newsItem.photo
		val coverImage = newsItem.coverImage

		if (photo.isEmpty() && coverImage.isBlank()) {
			errorLiveData.value = NoImagesEffect.INSTANCE
		} else {
			errorLiveData.value = ImagesEffect(photo.ifEmpty { listOf(coverImage) }, postId)
			if (photo.size > 1) {
				errorLiveData.value = ShowPageIndicator.INSTANCE
			}
		}

		showComments(newsItem.comments)

		val isCommentsVisible = newsItem.comments.isNotEmpty()
		errorLiveData.value = ToggleCommentsTitleCommand(isCommentsVisible)

		// Only a match sends SetIsLiked(true, false); with no match, liked and the like icon are
		// left unchanged.
		if (sharedPrefs.isLoggedIn()) {
			val currentUserMail = sharedPrefs.getEmail()
			newsItem.likedBy.forEach {
				if (it.email == currentUserMail) {
					liked = true
					errorLiveData.value = SetIsLiked(true, false)
				}
			}
		}

		resultLiveData.value = SuccessResult(post)

		errorLiveData.value = ShowNumberOfLikes(newsItem.likeCount)
		errorLiveData.value = ShowNumberOfComments(newsItem.comments.size)
	}

	fun handleError(httpError: HttpError) {
		// Code 110 maps to NoInternet and 417 (no such post) to a notice that closes the screen;
		// any other code shows the error layout.
		when (httpError.errorCode) {
			110 -> resultLiveData.value = NoInternet
			417 -> errorLiveData.value = InfoDialogEffect(R.string.post_not_found_title, R.string.post_not_found_message)
			else -> resultLiveData.value = ServerError(httpError.error)
		}
	}

	/**
	 * Updates isMyComment on the given items in place by comparing each commenter's email with the
	 * stored one.
	 */
	private fun showComments(comments: List<CommentItem>) {
		val currentUserMail = sharedPrefs.getEmail()
		comments.forEach { comment ->
			comment.isMyComment = (comment.commenter.email == currentUserMail)
		}

		errorLiveData.value = ShowNumberOfComments(comments.size)

		errorLiveData.value = CommentsEffect(comments)

		val shouldShowCommentsTitle = comments.isNotEmpty()
		errorLiveData.value = ToggleCommentsTitleCommand(shouldShowCommentsTitle)
	}


	fun refresh() = loadPost(postId, isCommentsOnly)

	/** Likes the post or takes the like back; not on one's own post, and only when logged in. */
	fun likePost() {
		// Liking one's own post is ignored without any effect; a logged-out user gets a login
		// prompt instead of a request.
		if (post.isMyPost) return
		if (!sharedPrefs.isLoggedIn()) {
			errorLiveData.value = LoginRequiredEffect
			return
		}
		viewModelScope.launch {
			when (val result = likesUseCase.toggle(postId)) {
				is Success -> {
					val likes = result.data.likes
					post.likedBy = likes
					// The state comes from the likes list the server returns rather than from
					// flipping the old value, so it stays in step with the server.
					liked = likes.any { it.email == sharedPrefs.getEmail() }
					errorLiveData.value = SetIsLiked(liked, true)
					errorLiveData.value = ShowNumberOfLikes(likes.size)
					errorLiveData.value = NewsPostLikedEvent(likes, postId)
				}
				is Failure -> handleError(result.httpError)
			}
		}
	}

	/** Who liked the post, when anyone did. */
	fun showLikes() {
		if (post.likedBy.isNotEmpty()) errorLiveData.value = ShowLikesEffect(post)
	}

	/** A new comment, or the new text of the comment being edited. */
	fun sendComment(text: String) {
		if (!sharedPrefs.isLoggedIn()) {
			errorLiveData.value = LoginRequiredEffect
			return
		}
		viewModelScope.launch {
			// editedCommentId decides between replacing the edited comment and adding a new one.
			if (editedCommentId.isNotEmpty()) UpdateCommentCoroutine(this@NewsFeedDetailsViewModel, text).run()
			else AddCommentCoroutine(this@NewsFeedDetailsViewModel, text).run()
		}
	}

	/** Editing: the comment's text goes to the input, and the next send replaces it. */
	fun editComment(comment: CommentItem) {
		editedCommentId = comment.id
		errorLiveData.value = EditCommentEffect(comment.commentText)
	}

	fun deleteComment(comment: CommentItem) {
		viewModelScope.launch {
			when (val result = commentsInteractor.deleteComment(postId, comment.id)) {
				is Success -> onCommentsLoaded(result.data)
				is Failure -> handleError(result.httpError)
			}
		}
	}

	/**
	 * The send button is enabled only for text with a non-whitespace character; for example, "  "
	 * disables it.
	 */
	fun onCommentTextChanged(text: String) {
		errorLiveData.value = SendCommentToggleState(text.isNotBlank())
	}

	fun onRootTouched() {
		errorLiveData.value = HideKeyboardEffect
	}

	/**
	 * Turns send off while the request runs, then edits the comment whose id is in
	 * editedCommentId; on success onCommentsLoaded shows the new list and clears that id.
	 */
	private class UpdateCommentCoroutine(private val viewModel: NewsFeedDetailsViewModel, private val commentText: String) {
		suspend fun run() {
			viewModel.errorLiveData.value = SendCommentToggleState(false)
			when (val result = viewModel.commentsInteractor.editComment(CommentRequest(commentText, viewModel.postId, viewModel.editedCommentId))) {
				is Success -> viewModel.onCommentsLoaded(result.data)
				is Failure -> viewModel.handleError(result.httpError)
			}
		}
	}
}
