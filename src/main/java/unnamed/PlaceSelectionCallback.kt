/*
 * Handles a place chosen from a map marker: it rebuilds the Place from the marker's tag and asks
 * the fragment to open it in maps.
 */
package unnamed

import android.os.RemoteException
import com.elvera.domain.model.places.Place
import com.google.android.gms.maps.model.RuntimeRemoteException

internal class PlaceSelectionCallback(
    adapter: MapWindowAdapter,
    placeMarker: PlaceMarker,
    private val presenter: PlacesMapFragment,
    place: Place
) : MapWindowAdapter.PlaceResultListener {

    override fun onPlaceResult(marker: PlaceMarker) {
        val place = try {
            PlaceMapper.mapToPlace(marker.delegate.tag)
        } catch (e: RemoteException) {
            // The checked RemoteException is rethrown unchecked.
            throw RuntimeRemoteException(e)
        }
        presenter.openInMaps(place as Place)
    }
}
