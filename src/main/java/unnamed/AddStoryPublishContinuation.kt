package unnamed

import com.elvera.data.networking.model.feed.body.mapToNewPostRequest
import com.elvera.domain.model.Failure
import com.elvera.domain.model.Success

private suspend inline fun AddStoryViewModel.publish(stories: ArrayList<String>) {
        // The story data is mapped to a request on each call, and the stories are sent alongside
        // it.
        when (val response = storyApi.addStory(storyData.mapToNewPostRequest(), stories)) {
            is Success -> {
                // postValue lets the result be posted from a background thread.
                state.postValue(SuccessResult(Unit))
            }

            is Failure ->
                state.postValue(ServerError(response.httpError.error))
        }
    }
