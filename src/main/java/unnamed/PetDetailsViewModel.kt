/*
 * Loads one dog by its id and turns the outcome and the user's taps into view state and one-off
 * effects for the details screen. dogId must be set before loadDogDetails runs. A successful load
 * stores the dog, and the favourite, share and adopt handlers do nothing until it is stored.
 * Results arrive in viewModelScope coroutines: viewState covers the whole screen, and effects
 * carry single actions such as sharing, adopting or the favourite toggle.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.elvera.domain.model.Failure
import com.elvera.domain.model.HttpError
import com.elvera.domain.model.Success
import com.elvera.domain.model.dogs.Dog
import kotlinx.coroutines.launch

/** One dog's details: favourite, share, adopt. */
class PetDetailsViewModel(private val dogRepository: DogRepository) : BaseViewModel<Dog, Unit>() {

    @JvmField
    var dogId = ""

    /** Opened by a link: back leads to the all-pets tab rather than out of the app. */
    @JvmField
    var openedFromLink = false

    @JvmField
    val viewState = resultLiveData

    @JvmField
    val effects = LiveEvent<PetDetailsEffect>()

    /**
     * The last loaded dog. It stays null until a load succeeds, and the handlers below return
     * early while it is null.
     */
    private var dog: Dog? = null

    /** Nothing to load until a dog id is known (a link may bring it later). */
    fun loadDogDetails() {
        if (dogId.isEmpty()) return
        viewState.showLoading()
        viewModelScope.launch {
            when (val result = dogRepository.getDogById(dogId)) {
                is Success -> showDog(result.data)
                is Failure -> onError(result.httpError)
            }
        }
    }

    private fun showDog(dog: Dog) {
        this.dog = dog
        viewState.value = SuccessResult(dog)
        // The effects go out in this order: content shown, then either the pager background (no
        // photos) or the images with the indicator, then the adopt button.
        effects.emit(ContentVisibility(true))
        if (dog.photo.isEmpty()) {
            effects.emit(SetPagerBackground)
        } else {
            effects.emit(UpdateImagesEffect(dog.photo, dog.id))
            effects.emit(SetPagerIndicator)
        }
        effects.emit(ShowAdoptButton)
    }

    /** 110: no internet; 417: the dog is no longer there. */
    private fun onError(error: HttpError) = when (error.errorCode) {
        110 -> viewState.value = NoInternet
        // viewState is left as it was here (still loading after loadDogDetails); only the content
        // is hidden.
        417 -> effects.emit(ContentVisibility(false))
        else -> viewState.value = ServerError(error.error)
    }

    fun onFavouriteClicked() {
        val dog = dog ?: return
        // A signed-out user gets LoginRequired, and no request is sent.
        if (!sharedPrefs.isLoggedIn()) return effects.emit(LoginRequired)
        effects.emit(FavouriteLoading)
        viewModelScope.launch {
            val result = dogRepository.toggleFavorite(dog.id)
            // The local flag flips only on success. A favourite dog whose toggle fails stays
            // isFavorite = true, and FavouriteChanged then carries animate = false.
            if (result is Success) dog.isFavorite = !dog.isFavorite
            effects.emit(FavouriteChanged(dog.isFavorite, result is Success, dog))
            // A failure also goes through onError, so code 110 sets NoInternet for the whole
            // screen.
            if (result is Failure) onError(result.httpError)
        }
    }

    fun onShareClicked() {
        val dog = dog ?: return
        // Sharing itself waits until the built link reaches onLinkCreated.
        effects.emit(InterPageShare(dog.id, dog.photo, dog.name, dog.gender))
    }

    /** The link to share, once built. */
    fun onLinkCreated(link: Uri) {
        val dog = dog ?: return
        effects.emit(ShareDog(dog.name, dog.gender, link))
    }

    fun onAdoptClicked() {
        // If no dog is loaded, nothing is emitted.
        effects.emit(AdoptPet(dog ?: return))
    }

    fun onBack() = effects.emit(if (openedFromLink) GoToMain else CloseScreen)
}

/** What the pet details screen is told to do once. */
sealed class PetDetailsEffect : ListItemBase()

object FavouriteLoading : PetDetailsEffect()

/**
 * animate is true only when the toggle request succeeded.
 */
class FavouriteChanged(@JvmField val isFavourite: Boolean, @JvmField val animate: Boolean, @JvmField val dog: Dog) : PetDetailsEffect()

class ContentVisibility(@JvmField val showContent: Boolean) : PetDetailsEffect()

class ShareDog(@JvmField val name: String, @JvmField val gender: String, @JvmField val link: Uri) : PetDetailsEffect()

class AdoptPet(@JvmField val dog: Dog) : PetDetailsEffect()

/**
 * This is emitted only for a dog with at least one photo; modelId is that dog's id.
 */
class UpdateImagesEffect(@JvmField val imageUrls: List<String>, @JvmField val modelId: String) : PetDetailsEffect()

class InterPageShare(@JvmField val dogId: String, @JvmField val imageUrls: List<String>, @JvmField val name: String, @JvmField val gender: String) : PetDetailsEffect()

object LoginRequired : PetDetailsEffect()

object GoToMain : PetDetailsEffect()

object SetPagerBackground : PetDetailsEffect()

object SetPagerIndicator : PetDetailsEffect()

object ShowAdoptButton : PetDetailsEffect()

object CloseScreen : PetDetailsEffect()

/** A dog became, or stopped being, a favourite. */
class FeedEvent(@JvmField val isFavourite: Boolean, @JvmField val dog: Dog)
