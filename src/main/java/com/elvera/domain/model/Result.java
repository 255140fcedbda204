package com.elvera.domain.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base of the result types; ResultKt only tests for its Success and Failure subtypes.
 */
public abstract class Result<T> {
    public Result() {
    }

    public Result(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
