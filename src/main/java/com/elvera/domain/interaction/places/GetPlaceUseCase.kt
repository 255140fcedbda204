package com.elvera.domain.interaction.places

import com.elvera.domain.model.Success
import com.elvera.domain.model.places.Place
import unnamed.PlacesRepository

/** The place with the given id, or null when it can't be had. */
class GetPlaceUseCase(private val placesRepository: PlacesRepository) {

    /**
     * Any result that isn't a Success, a Failure included, becomes null, so callers can't tell a
     * missing place from an error.
     */
    suspend fun getPlaceById(id: String): Place? = (placesRepository.getPlaceById(id) as? Success)?.data
}
