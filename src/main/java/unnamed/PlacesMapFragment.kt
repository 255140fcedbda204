/*
 * Shows places as markers on a Google map and opens a tapped info window as a search in an
 * external maps app. Arguments give an optional preselected Place and FilterData; when the map is
 * ready the filter goes to the view model, and its dataState LiveData redraws all markers in
 * handleViewState. Sticky filter events, received between onStart and onStop, drop the
 * preselection and reapply a filter. Selection styling is shared with the view model through its
 * markers list, selectedMarker and markerSelection.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer

import com.elvera.azil.R
import com.elvera.domain.model.filter.FilterData
import com.elvera.domain.model.places.Place
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import kotlinx.android.synthetic.main.fragment_places_map.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PlacesMapFragment : AnalyticsFragment(), OnMapReadyCallback, GoogleMap.OnMapClickListener,
    GoogleMap.OnMarkerClickListener {

    private var map: GoogleMap? = null
    private var place: Place? = null
    private val viewModel by lazy { getViewModel<PlacesViewModel>() }
    private var filterData: FilterData = FilterData()
    private val eventBus = EventBus.getDefault()

    /**
     * Puts the coordinates, formatted by a string resource, into the query parameter and appends
     * locationId as query_place_id. Any exception, such as no app handling ACTION_VIEW, shows a
     * snackbar instead. With no attached activity, nothing opens and no message shows.
     */
    private fun openInMaps(place: Place) {
        try {
            val uri = String.format(
                "https://www.google.com/maps/search/?api=1&query=%s&query_place_id=",
                getString(
                    R.string.longitude_latitude_format,
                    place.latitude.toString(),
                    place.longitude.toString()
                )
            ) + place.locationId
            activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        } catch (exception: Exception) {
            ViewUtils.showSnackbar(getString(R.string.places_open_in_maps_failed), rootLayout)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both keys are optional: a missing place stays null, and a missing filter leaves the
        // default FilterData.
        arguments?.run {
            (this.getSerializable(PARCELABLE_PLACE) as Place?)?.let {
                place = it
            }
            (this.getSerializable(PARCELABLE_FILTER_DATA) as FilterData?)?.let {
                filterData = it
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_places_map, container, false)
        // The cast fails unless the inflated layout holds a SupportMapFragment with this id. The
        // map arrives later through onMapReady.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        return view
    }

    /**
     * Because the subscription is sticky, an event posted before onStart registers is still
     * delivered when registration happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: PlacesFilterEvent) {
        // Clearing both the field and the arguments stops the next result from zooming to the old
        // place. It also stops onCreate from restoring that place or filter if the fragment is
        // recreated.
        place = null
        arguments?.clear()
        viewModel.applyFilter(FilterData(event.filter))
    }

    override fun onStart() {
        super.onStart()
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (eventBus.isRegistered(this)) {
            // This removes every sticky event on the default bus, not only filter events, so none
            // is replayed at the next onStart.
            eventBus.removeAllStickyEvents()
            eventBus.unregister(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.run {
            // Observers use the fragment as owner, so they live until the fragment itself is
            // destroyed, not its view.
            markerSelection.observe(this@PlacesMapFragment, Observer { handleMarkerSelection(it) })
            dataState.observe(this@PlacesMapFragment, Observer { handleViewState(it) })
        }
    }

    /**
     * If googleMap is null, the earlier map, if any, is kept and still gets the listeners below.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        if (googleMap != null) {
            map = googleMap
            googleMap.uiSettings.isMapToolbarEnabled = false

            googleMap.moveCamera(CameraUpdateFactory.newLatLng(DEFAULT_LOCATION))

            // The stored filter is requested only once a map exists, so the result can be drawn.
            viewModel.applyFilter(filterData)
        }

        map?.setOnMapClickListener(this)
        map?.setOnMarkerClickListener(this)
    }

    private fun handleMarkerSelection(selection: PlacesState) {
        if (selection is MarkerSelected) {
            val marker = selection.marker
            val selected = selection.selected
            context?.let { it ->
                if (selected) {
                    ViewUtils.setSelectedStyle(marker, it)
                    marker.showInfoWindow()
                } else {
                    ViewUtils.setDefaultStyle(marker, it)
                }
            }
        }
    }

    private fun handleViewState(viewState: DataState<*>) {
        when (viewState) {
            is SuccessResult<*> -> {
                val data = viewState.data as List<Place>

                // Removes every marker before the new list is drawn, so each result replaces the
                // previous one.
                map?.clear()

                for (place in data) {
                    map?.let { googleMap ->
                        val marker = googleMap.addMarker(MarkerOptions().run {
                            position(LatLng(place.latitude, place.longitude))
                            title(place.name)
                        })
                        // The street, number and city fill the address string resource shown under
                        // the title.
                        marker.snippet = getString(
                            R.string.address_number_city_format,
                            place.address.street,
                            place.address.number,
                            place.address.city
                        )

                        context?.let { c ->
                            marker.tag = place
                            // One info-window adapter and click listener serve the whole map: the
                            // clicked marker's tag tells which place opens in Maps.
                            googleMap.setInfoWindowAdapter(PlaceMarkerInfoAdapter(c))
                            googleMap.setOnInfoWindowClickListener { clickedMarker ->
                                openInMaps(clickedMarker.tag as Place)
                            }
                            // Anchor values are fractions of the icon size, so a vertical 3.5
                            // draws the icon well above the place's position.
                            marker.setAnchor(0.5f, 3.5f)
                            ViewUtils.setDefaultStyle(marker, c)
                            viewModel.markers.add(marker)
                        }
                    }
                }

                // With a preselected place the camera zooms to it at MAX_ZOOM (16.5). Otherwise it
                // shows DEFAULT_LOCATION at DEFAULT_ZOOM (14).
                place?.let { selectedPlace ->

                    for (it in viewModel.markers) {
                        // Matching is by name against the marker title, so places with the same
                        // name are all selected. selectedMarker ends as the last match in list
                        // order.
                        val selected = selectedPlace.name == it.title
                        if (selected) {
                            viewModel.selectedMarker = it
                        }
                        // set, not posted: posts in one loop would reach the observer as the last one only
                        viewModel.markerSelection.value = MarkerSelected(it, selected)
                    }
                    map?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(selectedPlace.latitude, selectedPlace.longitude), MAX_ZOOM
                        )
                    )
                } ?: map?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        DEFAULT_LOCATION, DEFAULT_ZOOM
                    )
                )
            }
            is ServerError -> {
                ViewUtils.showSnackbar(getString(R.string.server_error), rootLayout)
            }
            NoInternet -> {
                ViewUtils.showSnackbar(getString(R.string.error_no_internet), rootLayout)
            }
        }
    }

    /**
     * A tap on empty map only restyles the selected marker to default. selectedMarker keeps
     * pointing at it.
     */
    override fun onMapClick(latLng: LatLng?) {
        context?.let { context ->
            viewModel.selectedMarker?.let {
                ViewUtils.setDefaultStyle(it, context)
            }
        }
    }

    /**
     * Unstyles the previous selection before styling the tapped marker. If context is null,
     * neither the styles nor selectedMarker change.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        context?.let { context ->
            val prevSelectedMarker = viewModel.selectedMarker
            prevSelectedMarker?.let {
                ViewUtils.setDefaultStyle(it, context)
            }
            viewModel.selectedMarker = marker
            marker?.let {
                ViewUtils.setSelectedStyle(it, context)
            }
        }
        // Returning false keeps the map's default marker-click behaviour, so the info window still
        // opens.
        return false
    }

    companion object {
        /**
         * The bundle is read with the keys below, "place" and "filter_data".
         */
        fun newInstance(args: Bundle) = PlacesMapFragment().apply { arguments = args }

        private const val PARCELABLE_FILTER_DATA = "filter_data"
        private const val PARCELABLE_PLACE = "place"

        private val DEFAULT_LOCATION = LatLng(45.556299, 18.688722)
        private const val DEFAULT_ZOOM = 14f
        private const val MAX_ZOOM = 16.5f
    }
}
