/*
 * Wraps a list of Dog values in a single object.
 */
package com.elvera.domain.model.dogs

data class DogModelList(val dogModelList: List<Dog>)
