package unnamed

import androidx.lifecycle.viewModelScope
import com.elvera.azil.R
import com.elvera.domain.model.Failure
import com.elvera.domain.model.HttpError
import com.elvera.domain.model.Success
import com.elvera.domain.model.newsfeed.NewsItem
import kotlinx.coroutines.launch

/** The news feed: the first page (resultLiveData), the next pages and likes (errorLiveData, effects). */
class NewsFeedViewModel(
    val newsInteractor: NewsInteractor,
    private val likesUseCase: LikesUseCase
) : BaseViewModel<List<NewsItem>, NewsPostEvent>() {

    fun loadPosts() {
        viewModelScope.launch {
            when (val result = newsInteractor.getNews(1, "")) {
                is Success -> {
                    // Marked before resultLiveData is set, so observers only get posts whose
                    // favourite flag already matches the stored email.
                    result.data.news.forEach { it.checkIsFavorite(sharedPrefs.getEmail()) }
                    resultLiveData.value = SuccessResult(result.data.news)
                }
                is Failure -> handleError(result.httpError, false)
            }
        }
    }

    fun loadNextPage(page: Int) {
        viewModelScope.launch { NextPageCoroutine(this@NewsFeedViewModel, page)() }
    }

    /** The profile's own posts: the first page (replacing the list, with the count), then the next ones. */
    fun load() {
        // Sent before the request, so paging restarts before the first page arrives.
        errorLiveData.value = RefreshEffect.INSTANCE
        viewModelScope.launch {
            when (val result = newsInteractor.getMyPosts(1)) {
                is Success -> {
                    // The list is published first, then the total count, then whether the no-data
                    // layout shows (only when this page is empty).
                    resultLiveData.value = SuccessResult(result.data.news)
                    errorLiveData.value = PostsCountState(result.data.totalCount)
                    errorLiveData.value = ToggleNoDataLayout(result.data.news.isEmpty())
                }
                is Failure -> handleError(result.httpError, false)
            }
        }
    }

    fun loadMore(page: Int) {
        viewModelScope.launch { loadMyPostsNextPage(page) }
    }

    /** Paging starts again from the first page. */
    fun resetState() {
        errorLiveData.value = RefreshEffect.INSTANCE
    }

    fun refresh() {
        resetState()
        loadPosts()
    }

    fun addToFavoritesOrShowLogin(post: NewsItem) {
        if (!sharedPrefs.isLoggedIn()) {
            // Logged out: only the prompt, and no request is made.
            errorLiveData.value = ShowUserMustExistError(R.string.add_to_favorites_login_required_alert_title, R.string.login_required_message)
            return
        }
        viewModelScope.launch {
            // On success the event carries the new likes and the post id, so the feed can find the
            // row to update.
            when (val result = likesUseCase.toggle(post.id)) {
                is Success -> errorLiveData.value = NewsPostLikedEvent(result.data.likes, post.id)
                is Failure -> handleError(result.httpError, false)
            }
        }
    }

    /** Logged out: the login prompt; logged in: the create-post screen. */
    fun createPost() {
        errorLiveData.value = if (sharedPrefs.isLoggedIn()) NavigateEffect
        else ShowUserMustExistError(R.string.login_create_post_alert_title, R.string.login_create_post_alert_message)
    }

    /** A silent error (a next page) only stops the spinner; otherwise the screen shows it. */
    fun handleError(httpError: HttpError, isSilent: Boolean) {
        // Sent in both cases, so the spinner stops even on a silent error.
        errorLiveData.value = PostsNotLoadedEffect
        // Code 110 shows the no-internet screen; any other code shows the server's message.
        if (!isSilent) resultLiveData.value = if (httpError.errorCode == 110) NoInternet else ServerError(httpError.error)
    }
}
