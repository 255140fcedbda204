/*
 * Binds each place in the public places list to a row showing its name, an address built from
 * street, number and city, and a type icon. A tap calls the callback with that place. Callers fill
 * places directly, and the list shows their changes only after the adapter's notify calls.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvera.azil.R
import com.elvera.domain.model.places.Place

/** The places list: name, address and type of each; a tap hands the place on. */
class PlacesListAdapter(private val onPlaceClick: (Place) -> Unit) : RecyclerView.Adapter<PlacesListAdapter.PlaceHolder>() {

    @JvmField
    val places = ArrayList<Place>()

    override fun getItemCount() = places.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PlaceHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_place, parent, false))

    override fun onBindViewHolder(holder: PlaceHolder, position: Int) {
        val place = places[position]
        holder.title.text = place.name
        holder.address.text = holder.itemView.context.getString(
            R.string.address_number_city_format, place.address.street, place.address.number, place.address.city)
        holder.type.setImageResource(ViewUtils.getPlaceTypeIcon(place.type))
        // The listener captures the place bound here, so a rebind replaces it with the new row's
        // place.
        holder.itemView.setOnClickListener { onPlaceClick(place) }
    }

    class PlaceHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val address: TextView = view.findViewById(R.id.address)
        val type: ImageView = view.findViewById(R.id.placeTypeImage)
    }
}
