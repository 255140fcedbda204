/*
 * Describes one place, reading the JSON key _id into id, and maps it to a Place along with its
 * nested address.
 */
package com.elvera.data.networking.model.places

import com.elvera.domain.model.places.Place
import com.google.gson.annotations.SerializedName
import unnamed.DomainMapper

data class PlaceResponse(
    @SerializedName("_id")
    val id: String = "",
    val name: String = "",
    val address: AddressResponse = AddressResponse(),
    val longitude: Double = 0.0,
    val latitude: Double = 0.0,
    val locationId: String = "",
    val type: String = ""
): DomainMapper<Place> {

    override fun mapToDomainModel(): Place {
        // Arguments are positional, so longitude must stay before latitude to match Place's
        // constructor.
        return Place(id, name, address.mapToDomainModel(), longitude, latitude, locationId, type)
    }
}
