/*
 * Each call runs its PlacesApi request inside BaseRepository.fetchData and converts the API
 * response with toResult, so callers receive a Result.
 */
package unnamed

import com.elvera.domain.model.Result
import com.elvera.domain.model.places.Place
import com.elvera.domain.model.places.PlacesDomain

class PlacesRepositoryImpl(private val placesApi: PlacesApi) : BaseRepository(), PlacesRepository {
    override suspend fun getAllPlaces(
        queryCounts: Map<String, Int>,
        queryParams: Map<String, String>
    ): Result<PlacesDomain> = fetchData {
        placesApi.searchPlaces(queryCounts, queryParams).toResult()
    }

    override suspend fun getPlaceById(
        id: String
    ) : Result<Place> = fetchData {
        placesApi.getPlaceById(id).toResult()
    }
}
