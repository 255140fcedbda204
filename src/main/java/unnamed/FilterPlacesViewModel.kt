package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elvera.domain.model.filter.FilterData
import com.elvera.domain.model.filter.FilterModel

/** The places filter screen: ticks and unticks place types, then hands the filters back. */
class FilterPlacesViewModel : ViewModel() {

    var filters: List<FilterModel> = emptyList()

    val events = MutableLiveData<FilterEvent>()

    fun addFilter(key: String) = setChecked(key, true)

    fun removeFilter(key: String) = setChecked(key, false)

    private fun setChecked(key: String, checked: Boolean) {
        filters.filter { it.filterValueKey == key }.forEach { it.isChecked = checked }
        events.value = FiltersLoaded(filters)
    }

    fun onFiltersApplied(animate: Boolean) {
        if (animate) events.value = FilterButtonAnimation
        events.value = FilterResult(FilterData(filters))
    }
}
