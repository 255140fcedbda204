/*
 * All fields are mutable and default to empty strings or false, so they can be filled in after
 * construction.
 */
package com.elvera.domain.model.dogs

data class AdoptDogData(
    var name: String = "",
    var email: String = "",
    var message: String = "",
    var petId: String = "",
    var isAcceptBrochure: Boolean = false
)
