/*
 * Base type of the outcomes that repositories and use cases return.
 */
package com.elvera.domain.model

abstract class Result<out T>
