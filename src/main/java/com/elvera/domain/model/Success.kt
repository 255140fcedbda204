/*
 * A successful Result holding its data; T : Any rules out nullable types.
 */
package com.elvera.domain.model

data class Success<T : Any>(val data: T) : Result<T>()
