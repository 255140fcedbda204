package unnamed

import com.elvera.domain.model.filter.FilterData
import com.elvera.domain.model.filter.FilterModel
import com.elvera.domain.model.places.Place
import com.google.android.gms.maps.model.Marker

enum class FilterMode { ALL, FILTER }

class ShowMapState(val filterData: FilterData) : PlacesState()

class OpenFilterState(val filterData: FilterData) : PlacesState()

/**
 * Carries only the filter's id, so the receiver finds the filter to drop in its own list.
 */
class FilterRemovedState(val filterId: String) : PlacesState()

/** Whether the list has nothing to show. */
class ErrorState(@JvmField val showError: Boolean) : PlacesState()

/**
 * The same class is used for selecting and deselecting; selected tells which.
 */
class MarkerSelected(val marker: Marker, val selected: Boolean) : PlacesState()

/** EventBus (sticky): a place chosen in the list, to be shown on the map. */
class PlaceSelectedEvent(val place: Place)

/** EventBus (sticky): the places filters changed. */
class PlacesFilterEvent(@JvmField val filter: List<FilterModel>)
