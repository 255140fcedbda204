/*
 * Fetches one news page through the view model's interactor. A non-empty success has each item
 * checked against the stored email for favorites and is set as FeedLoaded; an empty one sets
 * nothing, and a failure goes to handleError with true.
 */
package unnamed

import com.elvera.domain.model.Failure
import com.elvera.domain.model.Success

class NextPageCoroutine(private val viewModel: NewsFeedViewModel, private val page: Int) {
    suspend operator fun invoke() {
        val result = viewModel.newsInteractor.getNews(page, "")
        if (result is Success) {
            val newsData = result.data
            if (newsData.news.isNotEmpty()) {
                for (news in newsData.news) {
                    news.checkIsFavorite(viewModel.sharedPrefs.getEmail())
                }
                viewModel.errorLiveData.value = FeedLoaded(newsData.news)
            }
        }
        if (result is Failure) {
            val error = result.httpError
            viewModel.handleError(error, true)
        }
    }
}
