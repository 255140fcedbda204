package unnamed

import androidx.lifecycle.viewModelScope
import com.elvera.domain.model.Success
import com.elvera.domain.model.places.Place
import kotlinx.coroutines.launch

/**
 * The main screen's tab choice (viewEvents) and the dog-friendly places, which get geofences
 * (adoptionState: SuccessResult once the geofences are ready to be added).
 */
class MainViewModel(
    private val getPlacesUseCase: PlacesUseCase,
    private val geofenceInteractor: GeofenceInteractor
) : BaseViewModel<List<Place>, MainViewEvent>() {

    @JvmField
    val viewEvents = errorLiveData

    @JvmField
    val adoptionState = resultLiveData

    init {
        viewModelScope.launch(coroutineContext.main) {
            val places = getPlacesUseCase.getPlaces(1, emptyList())
            if (places is Success) {
                geofenceInteractor.setGeofences(places.data.places)
                adoptionState.value = SuccessResult(places.data.places)
            }
        }
    }

    fun selectTab(tabIndex: Int) {
        viewEvents.value = SelectTab(tabIndex)
    }
}

sealed class MainViewEvent

class SelectTab(val tabIndex: Int) : MainViewEvent()
