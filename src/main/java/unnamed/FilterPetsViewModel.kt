package unnamed

import com.elvera.domain.model.filter.FilterData
import com.elvera.domain.model.filter.FilterModel

/** A filter screen (pets, places): ticks and unticks options, then hands the filters back. */
class FilterPetsViewModel : FilterPresenter() {

    @JvmField
    var filters: List<FilterModel> = emptyList()

    /**
     * This is the same LiveData as errorLiveData, so filter events and errors share one stream.
     */
    val events = errorLiveData

    override fun getFilters() = filters

    fun onFiltersApplied(animate: Boolean) {
        // The animation is set before the result, so observers get it first.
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
