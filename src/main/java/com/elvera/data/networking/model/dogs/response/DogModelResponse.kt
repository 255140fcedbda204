/*
 * Holds one dog record read from JSON by Gson and maps it to the domain Dog, replacing each null
 * field with an empty string, an empty list or false so the domain side never gets null.
 */
package com.elvera.data.networking.model.dogs.response

import com.elvera.domain.model.dogs.Dog
import java.io.Serializable
import unnamed.DomainMapper
import com.google.gson.annotations.SerializedName

data class DogModelResponse(
    @field:SerializedName("_id") val id: String? = "",
    val name: String? = "",
    val nickname: String? = "",
    val age: String? = "",
    val gender: String? = "",
    val size: String? = "",
    val shortDescription: String? = "",
    val longDescription: String? = "",
    val photo: List<String>? = emptyList(),
    var isFavorite: Boolean? = false,
    var coverImage: String? = ""
) : Serializable, DomainMapper<Dog> {
    /**
     * Dog receives these arguments by position, so their order must match its parameters; since
     * most are Strings, a swapped pair still compiles.
     */
    override fun mapToDomainModel(): Dog {
        return Dog(
            id ?: "",
            name ?: "",
            nickname ?: "",
            age ?: "",
            gender ?: "",
            size ?: "",
            shortDescription ?: "",
            longDescription ?: "",
            photo ?: emptyList(),
            isFavorite ?: false,
            coverImage ?: ""
        )
    }
}
