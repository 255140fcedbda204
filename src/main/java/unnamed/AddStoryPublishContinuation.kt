package unnamed

import com.elvera.data.networking.model.feed.body.StoryDataKt
import com.elvera.domain.model.Failure
import com.elvera.domain.model.Success
import com.elvera.domain.model.newsfeed.request.NewPostRequest
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

/** The add-story use case: a new post with its image parts. */
class AddStoryUseCase(private val repository: NewsFeedRepository) {
    suspend fun addStory(newStory: NewPostRequest, files: List<MultipartBody.Part>) = repository.addStory(newStory, files)
}

/** What the add-story screen is told to do. */
abstract class StoryAction(@Suppress("UNUSED_PARAMETER") marker: Any? = null)
object HideKeyboard : StoryAction()

fun StoryViewModel.publish(stories: List<MultipartBody.Part>) = viewModelScope.launch {
        // The story data is mapped to a request on each call, and the stories are sent alongside
        // it.
        when (val response = addStoryUseCase.addStory(StoryDataKt.mapToNewPostRequest(storyData), stories)) {
            is Success -> {
                resultLiveData.value = SuccessResult(Unit)
            }

            is Failure -> {
                resultLiveData.value = ServerError(response.httpError.error)
                // Publish was disabled when tapped; the same story can be sent again.
                errorLiveData.value = TogglePublishButton(StoryDataKt.isValid(storyData))
            }
        }
    }
