package unnamed

import com.elvera.domain.model.Failure
import com.elvera.domain.model.Success
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private fun NewsFeedMoreViewModel.reportOptionChosenLaunch() = viewModelScope.launch {
    when (val result = reportPostUseCase.report(post.id)) {
        is Success -> {
            val report = result.data

            // The current post is pushed first, then fetchPostById reloads it by id.
            stateLiveData.postValue(PostUpdate(post))
            fetchPostById(post.id)
        }

        is Failure -> handleError(result.httpError)
    }
}
