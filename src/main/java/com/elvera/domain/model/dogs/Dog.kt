/*
 * Holds a dog's fixed details, with isFavorite and coverImage left mutable so they can change
 * after construction; no field has a default.
 */
package com.elvera.domain.model.dogs

import java.io.Serializable

data class Dog(
    val id: String,
    val name: String,
    val nickname: String,
    val age: String,
    val gender: String,
    val size: String,
    val shortDescription: String,
    val longDescription: String,
    val photo: List<String>,
    var isFavorite: Boolean,
    var coverImage: String
) : Serializable
