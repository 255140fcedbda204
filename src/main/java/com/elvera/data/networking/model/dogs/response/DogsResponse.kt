/*
 * Wraps a page of dogs with two counts and maps it to DogsDomain, converting each item through
 * DogModelResponse's own mapper.
 */
package com.elvera.data.networking.model.dogs.response

import com.elvera.domain.model.dogs.Dog
import com.elvera.domain.model.dogs.DogsDomain
import unnamed.DomainMapper
import com.google.gson.annotations.SerializedName

data class DogsResponse(
    @field:SerializedName("data") var dogs: List<DogModelResponse>? = arrayListOf(),
    @field:SerializedName("total_count") var totalCount: Int? = 0,
    @field:SerializedName("numberOfMatchingPets") var numberOfMatchingPets: Int? = 0
) : DomainMapper<DogsDomain> {
    override fun mapToDomainModel(): DogsDomain {
        val list = ArrayList<Dog>()
        // A null dogs list gives an empty domain list, and item order is kept.
        dogs?.forEach {
            list.add(
                it.mapToDomainModel()
            )
        }

        // Null counts become 0, passed by position as total then matching.
        return DogsDomain(list, totalCount ?: 0, numberOfMatchingPets ?: 0)
    }
}
