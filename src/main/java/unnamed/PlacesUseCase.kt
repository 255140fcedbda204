package unnamed

import com.elvera.domain.model.Result
import com.elvera.domain.model.filter.FilterModel
import com.elvera.domain.model.places.PlacesDomain

/** A page of places of the checked types (all types when none is checked). */
class PlacesUseCase(private val placesRepository: PlacesRepository) {

    suspend fun getPlaces(page: Int, filters: List<FilterModel>): Result<PlacesDomain> {
        // The checked filters' keys joined by commas, so keys dog and cat give "dog,cat". With
        // none checked this is an empty string.
        val types = filters.filter { it.isChecked }.joinToString(",") { it.filterValueKey }
        // An empty types string leaves out the type parameter entirely rather than sending it
        // empty.
        return placesRepository.getAllPlaces(
            mapOf("page" to page, "take" to PAGE_SIZE),
            if (types.isEmpty()) emptyMap() else mapOf("type" to types)
        )
    }

    private companion object {
        const val PAGE_SIZE = 50
    }
}
