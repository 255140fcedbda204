package unnamed

import androidx.lifecycle.viewModelScope
import com.elvera.domain.model.Failure
import com.elvera.domain.model.HttpError
import com.elvera.domain.model.Success
import com.elvera.domain.model.dogs.Dog
import kotlinx.coroutines.launch

/** The signed-in user's favourite dogs, a page at a time. */
class MyPetsViewModel(@JvmField val dogsInteractor: DogRepository) : BaseViewModel<List<Dog>, Unit>() {

    @JvmField
    val state = resultLiveData

    @JvmField
    val effects = LiveEvent<MyPetsEffect>()

    private var page = 1
    private var showLoading = true

    init {
        // The first page loads, with the loading state, as soon as the view model is made.
        loadPets(false)
    }

    /** Back to the first page; showLoading false: a pull to refresh shows its own spinner. */
    fun resetPaging(showLoading: Boolean) {
        page = 1
        this.showLoading = showLoading
    }

    /** nextPage: the page after the last one loaded (the list reached its end). */
    fun loadPets(nextPage: Boolean) {
        if (nextPage) page++
        val refreshing = page == 1 && !showLoading
        if (page == 1 && showLoading) state.showLoading()
        // The quiet mode lasts for one load; the next one posts loading again.
        showLoading = true
        viewModelScope.launch {
            when (val result = dogsInteractor.getMyDogs(ViewUtils.pageParams(page))) {
                is Success -> if (page == 1) {
                    state.value = SuccessResult(result.data)
                    if (result.data.isEmpty()) effects.emit(ListClearedEffect)
                } else effects.emit(PetsLoadedEffect(result.data))
                is Failure -> handleError(result.httpError)
            }
            // Emitted after success and failure alike, so every refresh ends with
            // RefreshCompletedEffect.
            if (refreshing) effects.emit(RefreshCompletedEffect)
        }
    }

    /** Try again after no internet. */
    fun onActionClick() {
        resetPaging(true)
        loadPets(false)
    }

    fun removeFavorite(dog: Dog) {
        viewModelScope.launch { removeDogCoroutine(dog) }
    }

    fun handleError(error: HttpError) {
        // Error code 110 becomes NoInternet; any other becomes a ServerError with its message.
        state.value = if (error.errorCode == 110) NoInternet else ServerError(error.error)
    }
}

/** What the My pets screen is told to do once. */
sealed class MyPetsEffect

class PetsLoadedEffect(@JvmField val pets: List<Dog>) : MyPetsEffect()

class FavoriteRemovedEffect(@JvmField val dog: Dog) : MyPetsEffect()

object RefreshCompletedEffect : MyPetsEffect()

object ListClearedEffect : MyPetsEffect()
