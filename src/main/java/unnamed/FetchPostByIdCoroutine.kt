package unnamed

import com.elvera.domain.model.Failure
import com.elvera.domain.model.Success
import com.elvera.domain.model.newsfeed.NewsItem

class FetchPostByIdCoroutine(private val viewModel: NewsFeedMoreViewModel, private val postId: String) {

    suspend fun invoke() {
        // On success the item is stored on the view model and posted together with the current
        // user's role.
        val result = viewModel.newsFeedInteractor.getPostById(postId)
        if (result is Success) {
            val item = result.data as NewsItem
            viewModel.data = item
            viewModel.postLiveData.postValue(NewsItemLoaded(news = item, userRole = viewModel.getUserData().getUserRole()))
        }
        // On failure, neither data nor postLiveData is updated.
        if (result is Failure) {
            // the view model's error handling shows it (no internet or a server error)
            NewsItemViewModel.handleError(viewModel, result.httpError)
        }
    }
}
