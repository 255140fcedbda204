/*
 * Wraps the places listed under the JSON key data and maps each of them to build a PlacesDomain.
 */
package com.elvera.data.networking.model.places

import com.elvera.domain.model.places.PlacesDomain
import com.google.gson.annotations.SerializedName
import unnamed.DomainMapper

data class PlacesResponse(
    @SerializedName("data")
    var places: @JvmSuppressWildcards List<PlaceResponse> = ArrayList()
): DomainMapper<PlacesDomain> {

    override fun mapToDomainModel(): PlacesDomain {
        // Entries keep their order, and an empty list maps to an empty one.
        return PlacesDomain(
            places.map { it.mapToDomainModel() }
        )
    }
}
