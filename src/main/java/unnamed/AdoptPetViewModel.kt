/*
 * Holds the adoption form in adoptionRequest, tells the screen whether the send button may be on,
 * and sends the request through AdoptDogUseCase. Progress and outcome go to adoptionState, and
 * instructions for the screen go to effects as PetEffect values.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elvera.domain.model.Failure
import com.elvera.domain.model.Success
import com.elvera.domain.model.dogs.AdoptDogData
import com.elvera.domain.model.dogs.AdoptDogDataKt
import kotlinx.coroutines.launch

/** The adoption form: its fields, their checks, and the request. */
class AdoptPetViewModel(private val adoptDogUseCase: AdoptDogUseCase) : BaseViewModel<Unit, Unit>() {

    @JvmField
    val adoptionRequest = AdoptDogData()

    @JvmField
    val effects = LiveEvent<PetEffect>()

    /**
     * The same object as the base class's resultLiveData, under the name the screen uses.
     */
    @JvmField
    val adoptionState: MutableLiveData<DataState<Unit>> = resultLiveData

    /** The send button is on only while the form is valid. */
    fun validateForm() = effects.emit(LoadingStateEvent(AdoptDogDataKt.isAdoptDogFormValid(adoptionRequest)))

    fun adopt() {
        adoptionState.showLoading()
        // The send button is turned off for the whole request. Only a failure checks the form
        // again and may turn it back on, so after a success it stays off.
        effects.emit(LoadingStateEvent(false))
        viewModelScope.launch {
            when (val result = adoptDogUseCase.adopt(adoptionRequest)) {
                is Success -> adoptionState.value = SuccessResult(Unit)
                is Failure -> {
                    // An error code of 110 becomes NoInternet. Any other code becomes a
                    // ServerError carrying the server's error text.
                    adoptionState.value = if (result.httpError.errorCode == 110) NoInternet else ServerError(result.httpError.error)
                    validateForm()
                }
            }
        }
    }
}

/** What the adoption screen is told to do once. */
sealed class PetEffect

class PhotoUrlEffect(@JvmField val url: String) : PetEffect()

class PetNameEffect(@JvmField val name: String) : PetEffect()

class NameFocusEvent(@JvmField val visible: Boolean) : PetEffect()

class EmailFocusEvent(@JvmField val visible: Boolean) : PetEffect()

class NameTextEffect(@JvmField val text: String) : PetEffect()

class EmailTextEffect(@JvmField val text: String) : PetEffect()

class LoadingStateEvent(@JvmField val enabled: Boolean) : PetEffect()

object ClearFocusEffect : PetEffect()

