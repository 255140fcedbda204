/*
 * Main screen view model: a null dependency fails construction, and otherwise the constructor
 * passes itself and both dependencies to loadGeofencedPlaces before returning.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.elvera.domain.model.places.Place;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MainViewModel extends BaseViewModel<List<? extends Place>, MainViewEvent> {

    /**
     * Both fields are the base class's own LiveData objects under new names, so setting either one
     * reaches the same observers.
     */
    public final MutableLiveData<MainViewEvent> viewEvents = this.errorLiveData;
    public final MutableLiveData<DataState<List<? extends Place>>> placesState = this.resultLiveData;

    public MainViewModel(PlacesUseCase getPlacesUseCase, GeofenceInteractor geofenceInteractor) {
        if (getPlacesUseCase == null) {
            Intrinsics.checkNotNullParameter(null, "getPlacesUseCase");
            throw null;
        }
        if (geofenceInteractor == null) {
            Intrinsics.checkNotNullParameter(null, "geofenceInteractor");
            throw null;
        }
        GeofencedPlacesCoroutineKt.loadGeofencedPlaces(this, getPlacesUseCase, geofenceInteractor);
    }
}
