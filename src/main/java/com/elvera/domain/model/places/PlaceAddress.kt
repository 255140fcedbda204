/*
 * Stores street, number and city as strings; Serializable, since serializing a Place also
 * serializes this address.
 */
package com.elvera.domain.model.places

import java.io.Serializable

data class PlaceAddress(
        val street: String,
        val number: String,
        val city: String
) : Serializable
