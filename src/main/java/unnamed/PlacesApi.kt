package unnamed

import com.elvera.data.networking.model.dogs.request.AdoptDogRequest
import com.elvera.data.networking.model.dogs.response.DogModelResponse
import com.elvera.data.networking.model.dogs.response.DogsResponse
import com.elvera.data.networking.model.places.PlaceResponse
import com.elvera.data.networking.model.places.PlacesResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Network requests for dog-friendly places and for the shelter's dogs.
 */
interface PlacesApi {

    /** Places, a page at a time (`page`, `take`), narrowed by `type`. */
    @GET("places")
    suspend fun searchPlaces(
        @QueryMap queryCounts: Map<String, Int>,
        @QueryMap queryParams: Map<String, String>
    ): Response<PlacesResponse>

    /**
     * With Response<T>, Retrofit does not throw on an HTTP error status; it has to be read from
     * the Response.
     */
    @GET("places/{id}")
    suspend fun getPlaceById(@Path("id") id: String): Response<PlaceResponse>

    /**
     * Dogs, a page at a time (`page`, `take`), matching the `search` text and the `gender`, `age`
     * and `size` filters (values joined with commas), in the given `sort` order (`date`,
     * `alphabetical`, or a number that seeds a random order).
     */
    @GET("dogs")
    suspend fun getDogs(
        @QueryMap pageParams: Map<String, Int>,
        @QueryMap searchParams: Map<String, String>,
        @QueryMap filterParams: Map<String, String>,
        @Query("sort") sortOrder: String
    ): Response<DogsResponse>

    /**
     * The id is URL-encoded into the path segment by default.
     */
    @GET("dogs/{id}")
    suspend fun getDogById(@Path("id") id: String): Response<DogModelResponse>

    /** Adds the dog to the signed-in user's favourites, or takes it off. */
    @POST("dogs/{id}/favorite")
    suspend fun toggleFavorite(@Path("id") id: String): Response<Unit>

    /** The signed-in user's favourite dogs, a page at a time. */
    @GET("me/dogs")
    suspend fun getMyDogs(@QueryMap pageParams: Map<String, Int>): Response<List<DogModelResponse>>

    /**
     * The request goes out as the body through the configured converter. With Response<Unit>, only
     * the status code tells whether it worked.
     */
    @POST("dogs/adopt")
    suspend fun adoptDog(@Body request: AdoptDogRequest): Response<Unit>
}
