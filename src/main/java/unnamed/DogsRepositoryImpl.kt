/*
 * Wraps each dog API call in fetchData so the network response becomes a domain Result. Four
 * methods hand conversion to toResult; getMyDogs reads the response itself, mapping each body item
 * with mapToDomainModel into a Success, or else building a Failure holding an HttpError with the
 * response message and code, or with a generic message and code 0.
 */
package unnamed

import com.elvera.data.networking.model.dogs.request.AdoptDogRequest
import com.elvera.domain.model.Failure
import com.elvera.domain.model.HttpError
import com.elvera.domain.model.Result
import com.elvera.domain.model.Success
import com.elvera.domain.model.dogs.AdoptDogData
import com.elvera.domain.model.dogs.Dog
import com.elvera.domain.model.dogs.DogsDomain
import java.io.IOException

/**
 * Repository for calling API for dogs
 */
class DogsRepositoryImpl(
    val dogsApi: PlacesApi
): DogsRepositoryApi, BaseRepository() {

    /**
     * The five AdoptDogData fields are passed by position, so their order must match
     * AdoptDogRequest's constructor.
     */
    override suspend fun adoptDog(rq: AdoptDogData): Result<Unit> = fetchData {
        dogsApi.adoptDog(
            AdoptDogRequest(
                rq.name,
                rq.email,
                rq.message,
                rq.petId,
                rq.isAcceptBrochure
            )
        ).toResult()
    }

    override suspend fun getDogById(dogId: String): Result<Dog> = fetchData {
        dogsApi.getDogById(dogId).toResult()
    }

    override suspend fun toggleFavorite(dogId: String) = fetchData {
        dogsApi.toggleFavorite(dogId).toResult()
    }

    override suspend fun getMyDogs(filters: Map<String, Int>): Result<List<Dog>> = fetchData {
        val response = dogsApi.getMyDogs(filters)
        try {
            // Success needs both a successful status and a non-null body; a successful response
            // with a null body falls through to the generic failure with code 0.
            if (response.isSuccessful && response.body() != null) {
                return@fetchData Success(
                    response.body()!!.map { dog -> dog.mapToDomainModel() }
                )
            }

            return@fetchData if (!response.isSuccessful && response.errorBody() != null) {
                Failure(
                    HttpError(Throwable(response.message()), response.code())
                )
            } else {
                Failure(
                    HttpError(Throwable("Something went wrong, please try again."), 0)
                )
            }
        } catch (e: IOException) {
            // The try covers only reading and mapping the response; an IOException thrown by the
            // getMyDogs call itself happens before it.
            return@fetchData Failure(
                HttpError(Throwable("Something went wrong, please try again."), 0)
            )
        }
    }

    override suspend fun getDogs(
        intFilters: Map<String, Int>,
        firstFilters: Map<String, String>,
        secondFilters: Map<String, String>,
        sortOrder: String,
    ): Result<DogsDomain> = fetchData {
        dogsApi.getDogs(intFilters, firstFilters, secondFilters, sortOrder).toResult()
    }
}
