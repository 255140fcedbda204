/*
 * Loads one page of the user's own posts. A page with news is sent as FeedLoaded, an empty page
 * sends nothing, and failures are handled silently.
 */
package unnamed

import com.elvera.domain.model.Failure
import com.elvera.domain.model.Success

internal suspend fun NewsFeedViewModel.loadMyPostsNextPage(page: Int) {
        resultLiveData.showLoading()
        when (val response = newsInteractor.getMyPosts(page)) {
            is Success -> {
                response.data
                    .takeIf { it.news.isNotEmpty() }
                    ?.also { errorLiveData.value = FeedLoaded(it.news) }
            }

            is Failure -> {
                handleError(httpError = response.httpError, isSilent = true)
            }
        }
    }
