package unnamed;

import com.elvera.domain.model.Result;
import com.elvera.domain.model.places.Place;
import com.elvera.domain.model.places.PlacesDomain;

import java.util.Map;

/**
 * Place lookups, run as suspend functions through the continuation.
 */
public interface PlacesRepository {

    /**
     * The first map holds integer parameters, the second string parameters.
     */
    Object searchPlaces(Map<String, Integer> map, Map<String, String> map2,
                        Continuation<? super Result<PlacesDomain>> continuation);

    public Object getPlace(String str, Continuation<? super Result<Place>> continuation);
}
