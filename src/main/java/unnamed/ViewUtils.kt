package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import androidx.fragment.app.Fragment
import com.elvera.azil.App
import com.elvera.azil.R
import com.elvera.domain.model.filter.FilterModel
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.material.snackbar.Snackbar
import org.koin.core.context.KoinContextHandler

/** Helpers that the screens share. */
object ViewUtils {

    @JvmStatic
    fun hasInternet(): Boolean = KoinContextHandler.get().get<Connectivity>().isConnected()

    // ---- places ----

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = if (visible) show(view) else hide(view)

    @JvmStatic
    fun showSnackbar(message: String, view: View) = Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()

    /** Shows the child fragment in the fragment's container. */
    @JvmStatic
    fun replaceFragment(fragment: Fragment, containerId: Int, child: Fragment) {
        fragment.childFragmentManager.beginTransaction().replace(containerId, child).commit()
    }

    @JvmStatic
    fun setDefaultStyle(marker: Marker, context: Context) = marker.setIcon(
        BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.icn_marker)))

    @JvmStatic
    fun setSelectedStyle(marker: Marker, context: Context) = marker.setIcon(
        BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.icn_marker_selected)))

    @JvmStatic
    fun getPlaceTypeIcon(type: String): Int = when (type) {
        "restaurant" -> R.drawable.icn_restaurant
        "cafe" -> R.drawable.icn_cafe
        "park" -> R.drawable.icn_park
        else -> 0
    }

    /** The places filter screen's rows: headers at 0 and 3, as FilterAdapter lays them out. */
    @JvmStatic
    fun defaultFilters(): List<FilterModel> = App.getInstance().let {
        val food = it.getString(R.string.filter_places_food)
        val outdoors = it.getString(R.string.filter_places_outdoors)
        listOf(
            FilterModel("type", food),
            FilterModel("type", food, it.getString(R.string.filter_places_restaurant), "restaurant", R.drawable.icn_restaurant),
            FilterModel("type", food, it.getString(R.string.filter_places_cafe), "cafe", R.drawable.icn_cafe),
            FilterModel("type", outdoors),
            FilterModel("type", outdoors, it.getString(R.string.filter_places_park), "park", R.drawable.icn_park)
        )
    }
}
