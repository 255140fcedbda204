package unnamed

import com.elvera.domain.model.Failure
import com.elvera.domain.model.Success

private class NextPageCoroutine(private val presenter: NewsFeedViewModel, private val page: Int) {
    suspend operator fun invoke() {
        // Loading is shown before the fetch and no hide is posted from this class on either
        // branch.
        presenter.isLoadingPage().showLoading()
        val result = presenter.newsInteractor.getNews(page, "")
        if (result is Success) {
            val newsData = result.data
            // An empty page posts nothing, so observers get no NextPage event once results run
            // out.
            if (newsData.news.isNotEmpty()) {
                for (news in newsData.news) {
                    // Each item is marked against the checker before the page is handed to
                    // observers.
                    news.checkIsFavorite(presenter.favoriteChecker().check())
                }
                presenter.newsObserver().onNewsLoaded(NewsFeedViewState.NextPage(newsData.news))
            }
        }
        if (result is Failure) {
            val error = result.httpError
            // The true flag is passed on every failure of this page load.
            presenter.onNewsError(true, error)
        }
    }
}
