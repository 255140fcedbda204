package unnamed

import com.elvera.domain.model.Failure
import com.elvera.domain.model.Success
import com.elvera.domain.model.dogs.Dog

/**
 * Loading is shown before the call; on success FavoriteRemovedEffect is emitted, and failures go
 * to handleError.
 */
suspend fun MyPetsViewModel.removeDogCoroutine(dog: Dog) {
	state.showLoading()
	when (val result = dogsInteractor.toggleFavorite(dog.id)) {
		is Success -> effects.emit(FavoriteRemovedEffect(dog))
		is Failure -> handleError(result.httpError)
	}
}
