package unnamed;

import com.elvera.domain.model.places.Place;

import java.util.List;

public final class GeofencedPlacesUseCase extends BaseViewModel<List<? extends Place>, TabAction> {

    public GeofencedPlacesUseCase(PlacesUseCase getPlacesUseCase, GeofenceInteractor geofenceInteractor) {
        // Both arguments are required; a null one throws with its parameter name in the message.
        if (getPlacesUseCase == null) {
            Intrinsics.checkNotNullParameter(null, "getPlacesUseCase");
            throw null;
        }
        if (geofenceInteractor == null) {
            Intrinsics.checkNotNullParameter(null, "geofenceInteractor");
            throw null;
        }
    }
}
