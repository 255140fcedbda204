package com.elvera.data.networking.model.dogs.request

/** An adoption request for one dog. */
data class AdoptDogRequest(
    val name: String,
    val email: String,
    val message: String,
    val petId: String,
    val isAcceptBrochure: Boolean
)
