/*
 * Holds street, number and city, each defaulting to an empty string, and maps them into a
 * PlaceAddress in that order.
 */
package com.elvera.data.networking.model.places

import com.elvera.domain.model.places.PlaceAddress
import unnamed.DomainMapper

data class AddressResponse(
    val street: String = "",
    val number: String = "",
    val city: String = ""
): DomainMapper<PlaceAddress> {

    override fun mapToDomainModel(): PlaceAddress {
        return PlaceAddress(street, number, city)
    }
}
