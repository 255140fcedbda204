package unnamed

import com.elvera.domain.model.Failure
import com.elvera.domain.model.Success
import com.elvera.domain.model.dogs.Dog

/**
 * Loading is shown before the call; on success only a DogRemovedEvent is posted, and failures go
 * to handleError.
 */
suspend fun MyPetsViewModel.removeDogCoroutine(dog: Dog) {
	dataState.showLoading()
	when (val result = dogsInteractor.removeDog(dog.id)) {
		is Success -> state.postValue(DogRemovedEvent(dog))
		is Failure -> handleError(result.httpError)
	}
}
