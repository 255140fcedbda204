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
class DogsRepositoryImpl2(
    val dogsApi: PlacesApi
): DogsRepositoryApi, BaseRepository() {

    override suspend fun adoptDog(rq: AdoptDogData): Result<Unit> = safeCall {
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

    override suspend fun getDogById(dogId: String): Result<Dog> = safeCall {
        dogsApi.getDogById(dogId).toDomainResult()
    }

    override suspend fun toggleFavorite(dogId: String) = safeCall {
        dogsApi.toggleFavorite(dogId).toResult()
    }

    override suspend fun getMyDogs(filters: Map<String, Int>): Result<List<Dog>> = safeCall {
        val response = dogsApi.getMyDogs(filters)
        try {
            if (response.a() && response.b != null) {
                return@safeCall Success(
                    response.b.map { dog -> dog.mapToDomainModel() }
                )
            }

            // An unsuccessful response with an error body becomes an HttpError built from the
            // response's message and code.
            return@safeCall if (!response.a() && response.c != null) {
                Failure(
                    HttpError(Throwable(response.a.g), response.a.h)
                )
            } else {
                // A success with a null body, or a failure without an error body, falls back to a
                // generic message.
                Failure(
                    HttpError(Throwable("Something went wrong, please try again."))
                )
            }
        } catch (e: IOException) {
            return@safeCall Failure(
                HttpError(Throwable("Something went wrong, please try again."))
            )
        }
    }

    override suspend fun getDogs(
        intFilters: Map<String, Int>,
        firstFilters: Map<String, String>,
        secondFilters: Map<String, String>,
        sortOrder: String,
    ): Result<DogsDomain> = safeCall {
        dogsApi.getDogs(intFilters, firstFilters, secondFilters, sortOrder).toDomainResult()
    }
}
