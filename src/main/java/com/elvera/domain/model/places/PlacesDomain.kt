/*
 * Wraps a list of places; the var property lets the list be reassigned after construction.
 */
package com.elvera.domain.model.places

data class PlacesDomain(
        var places: List<Place>
)
