package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elvera.domain.model.filter.FilterData
import com.elvera.domain.model.filter.FilterModel

/** A filter screen (pets, places): ticks and unticks options, then hands the filters back. */
class FilterPetsViewModel : ViewModel() {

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

/** What a filter screen's view model tells its screen. */
sealed class FilterEvent

class FiltersLoaded(val filters: List<FilterModel>) : FilterEvent()

object FilterButtonAnimation : FilterEvent()

class FilterResult(val data: FilterData) : FilterEvent()

object ClearFilters : FilterEvent()
