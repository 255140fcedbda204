package unnamed

import com.elvera.domain.model.Result
import com.elvera.domain.model.places.Place
import com.elvera.domain.model.places.PlacesDomain

/** Place lookups; the first map holds the page counts, the second the string parameters. */
interface PlacesRepository {

    /**
     * The counts map carries page and take; an empty parameters map means no type is sent.
     */
    suspend fun getAllPlaces(queryCounts: Map<String, Int>, queryParams: Map<String, String>): Result<PlacesDomain>

    suspend fun getPlaceById(id: String): Result<Place>
}
