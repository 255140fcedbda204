/*
 * Launches a report of data.id in the view model's scope. Success goes to onPostReported, and a
 * Failure's httpError goes to handleError, both with this view model.
 */
package unnamed

import com.elvera.domain.model.Failure
import com.elvera.domain.model.Success
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun NewsFeedMoreViewModel.reportOptionChosenLaunch() = viewModelScope.launch {
    when (val result = reportPostUseCase.report(data.id)) {
        is Success -> {
            // The dialog is told, and tells its caller.
            NewsItemViewModel.onPostReported(this@reportOptionChosenLaunch)
        }

        is Failure -> NewsItemViewModel.handleError(this@reportOptionChosenLaunch, result.httpError)
    }
}
