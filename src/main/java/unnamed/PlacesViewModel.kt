/*
 * Loads places through placesUseCase with the current filterData and reports results and screen
 * events through LiveData taken from BaseViewModel. Filter edits pass through removeFilter,
 * applyFilter and publishFilteredPlaces. Of these, only applyFilter triggers a reload, and a
 * reload in FILTER mode ends by publishing the checked filters.
 */
package unnamed

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elvera.domain.model.Failure
import com.elvera.domain.model.HttpError
import com.elvera.domain.model.Success
import com.elvera.domain.model.filter.FilterData
import com.elvera.domain.model.places.Place
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.launch

class PlacesViewModel(private val placesUseCase: PlacesUseCase) : BaseViewModel<List<Place>, PlacesState>() {

    var filterData: FilterData = FilterData(ViewUtils.defaultFilters())
    val markers = ArrayList<Marker>()
    var selectedMarker: Marker? = null
    var isRefreshing: Boolean = false
    var isMapShown: Boolean = false

    /** The screen's state (PlacesState) and the places (DataState). */
    @JvmField
    val viewState: MutableLiveData<PlacesState> = errorLiveData
    @JvmField
    val dataState = resultLiveData
    val markerSelection = MutableLiveData<PlacesState>()

    /** The filter icon: opens the filter screen with the current filters. */
    fun onEvent(view: View) {
        viewState.value = OpenFilterState(filterData)
    }

    /** A filter chip's removal: that filter is unchecked. */
    fun removeFilter(filterId: String) {
        // Every filter sharing that key is unchecked in place, and no reload happens here.
        filterData.filters.filter { it.filterValueKey == filterId }.forEach { it.isChecked = false }
        viewState.value = FilterRemovedState(filterId)
    }

    fun publishFilteredPlaces(filterData: FilterData) {
        this@PlacesViewModel.filterData = filterData
        viewState.value = SetCheckedFilters(filterData.filters.filter { it.isChecked }.toList())
    }

    fun applyFilter(filterData: FilterData) {
        this@PlacesViewModel.filterData = filterData
        // The selection is dropped because getPlaces clears the markers it came from.
        selectedMarker = null
        getPlaces(FilterMode.FILTER)
    }

    fun getPlaces(mode: FilterMode) {
        markers.clear()
        viewModelScope.launch(coroutineContext.main) {
            // Always requests page 1.
            with(placesUseCase.getPlaces(1, filterData.filters)) {
                if (this is Success) {
                    dataState.setValue(SuccessResult(data.places))
                    // During a refresh no ErrorState is posted, even when no places come back.
                    if (!isRefreshing) {
                        viewState.value = ErrorState(data.places.isEmpty())
                    }
                    if (mode == FilterMode.FILTER)
                       publishFilteredPlaces(filterData)
                }
                if (this is Failure) handleHttpError(httpError)
            }
        }
    }

    private fun handleHttpError(httpError: HttpError) {
        // Error code 110 becomes NoInternet, and any other code becomes ServerError carrying the
        // error.
        if (httpError.errorCode != 110)
            dataState.setValue(ServerError(httpError.error))
        else
            dataState.setValue(NoInternet)
    }
}
