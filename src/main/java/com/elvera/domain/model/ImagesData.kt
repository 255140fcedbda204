/*
 * Pairs a list of image strings with a position, defaulting to zero and empty.
 */
package com.elvera.domain.model

import java.io.Serializable

data class ImagesData(
    val position: Int = 0,
    val images: List<String> = emptyList()
) : Serializable
