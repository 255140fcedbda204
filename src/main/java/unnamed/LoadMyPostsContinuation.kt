package unnamed

import com.elvera.domain.model.Failure
import com.elvera.domain.model.Success

private suspend inline fun NewsFeedViewModel.loadMyPostsNextPage(page: Int) {
        // Loading is flagged before the request starts.
        BundleFactory.setLoading(loadingState)
        when (val response = newsFeedRepository.loadNews(page)) {
            is Success -> {
                // An empty page posts nothing, so the feed shown keeps its items. Failures are
                // handled silently.
                response.data
                    .takeIf { it.news.isNotEmpty() }
                    ?.also { feedState.postValue(FeedLoaded(it.news)) }
            }

            is Failure -> {
                handleError(httpError = response.httpError, isSilent = true)
            }
        }
    }
