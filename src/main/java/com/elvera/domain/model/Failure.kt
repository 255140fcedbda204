/*
 * A failed Result that carries an HttpError and no data value.
 */
package com.elvera.domain.model

data class Failure(val httpError: HttpError) : Result<Nothing>()
