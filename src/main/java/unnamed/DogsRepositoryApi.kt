package unnamed

import com.elvera.domain.model.Result
import com.elvera.domain.model.dogs.AdoptDogData
import com.elvera.domain.model.dogs.Dog
import com.elvera.domain.model.dogs.DogsDomain
import com.elvera.domain.model.filter.FilterModel

/** The shelter's dogs on the backend (DogsRepositoryImpl). */
interface DogsRepositoryApi : DogRepository {
    /**
     * The three filter maps go to the backend as they are; sortOrder here is a plain string,
     * unlike the SortOrder taken by searchDogs.
     */
    suspend fun getDogs(
        intFilters: Map<String, Int>,
        firstFilters: Map<String, String>,
        secondFilters: Map<String, String>,
        sortOrder: String
    ): Result<DogsDomain>

    suspend fun adoptDog(rq: AdoptDogData): Result<Unit>
}

/** One dog and the signed-in user's favourites. */
interface DogRepository {
    suspend fun getDogById(dogId: String): Result<Dog>

    suspend fun toggleFavorite(dogId: String): Result<Unit>

    suspend fun getMyDogs(filters: Map<String, Int>): Result<List<Dog>>
}

/** A page of dogs for the all-pets list (DogsSearchRepository). */
interface DogsSearchContract {
    /**
     * Filters come as FilterModel objects, not maps; sortValue goes with sortOrder.
     */
    suspend fun searchDogs(page: Int, searchWord: String, filters: List<FilterModel>, sortOrder: SortOrder, sortValue: Int): Result<DogsDomain>
}

/** Sends an adoption request. */
class AdoptDogUseCase(private val dogsRepository: DogsRepositoryApi) {
    suspend fun adopt(data: AdoptDogData) = dogsRepository.adoptDog(data)
}

/** The all-pets list's order: RANDOM (by the view model's seed), newest first, or by name. */
enum class SortOrder { RANDOM, NEWEST, ALPHABETICAL }
