package unnamed

import androidx.lifecycle.viewModelScope
import com.elvera.domain.model.Success
import kotlinx.coroutines.launch

/**
 * The main screen's dog-friendly places, which get geofences (placesState: SuccessResult once
 * the geofences are ready to be added).
 */
fun MainViewModel.loadGeofencedPlaces(getPlacesUseCase: PlacesUseCase, geofenceInteractor: GeofenceInteractor) {
    viewModelScope.launch(coroutineContext.main) {
        val places = getPlacesUseCase.getPlaces(1, emptyList())
        if (places is Success) {
            // Geofences are set before the state is posted, so an observer that adds them finds
            // them ready. A failure posts nothing.
            geofenceInteractor.setGeofences(places.data.places)
            placesState.value = SuccessResult(places.data.places)
        }
    }
}
