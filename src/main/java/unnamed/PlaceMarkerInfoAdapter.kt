/*
 * Builds the popup for a map marker from the Place stored in the marker's tag. getInfoWindow
 * returns null, so the map keeps its default window frame and asks getInfoContents for the body.
 * getInfoContents inflates item_places_details_map and fills its title, address, zipCode and icon
 * views from that Place.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elvera.azil.R
import com.elvera.domain.model.places.Place
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class PlaceMarkerInfoAdapter(private val context: Context) : GoogleMap.InfoWindowAdapter {

    @SuppressLint("InflateParams")
    override fun getInfoContents(marker: Marker?): View {
        val infoWindow = (context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.item_places_details_map, null)
        // Every marker shown with this adapter must carry a Place as its tag, otherwise this cast
        // throws.
        val place = marker?.tag as Place
        infoWindow.findViewById<TextView>(ViewIds.title).apply {
            text = place.name
        }
        infoWindow.findViewById<TextView>(ViewIds.address).apply {
            // Street and number are combined through the address_number_format string.
            text = infoWindow.context.getString(R.string.address_number_format, place.address.street, place.address.number)
        }
        infoWindow.findViewById<TextView>(ViewIds.zipCode).apply {
            // The zipCode view receives the city.
            text = place.address.city
        }
        infoWindow.findViewById<ImageView>(ViewIds.placeTypeImage).apply {
            setImageResource(ViewUtils.getPlaceTypeIcon(place.type))
        }
        return infoWindow
    }

    override fun getInfoWindow(marker: Marker?): View? = null
}
