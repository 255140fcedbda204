/*
 * Holds a place's ids, name, type, coordinates and nested address; being Serializable requires
 * PlaceAddress to be Serializable too.
 */
package com.elvera.domain.model.places

import java.io.Serializable

data class Place(
        val id: String,
        val name: String,
        val address: PlaceAddress,
        val longitude: Double,
        val latitude: Double,
        val locationId: String,
        val type: String
) : Serializable
