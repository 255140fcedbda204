/*
 * Immutable pairing of a non-null Throwable with an integer HTTP status code; the code defaults to
 * 0 when none is given.
 */
package com.elvera.domain.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HttpError {
    public final Throwable error;
    public final int errorCode;

    public HttpError(Throwable errorThrowable, int httpCode, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask marks the code as omitted and replaces it with 0, while the throwable
        // has no default and must always be supplied.
        this(errorThrowable, (defaultsMask & 2) != 0 ? 0 : httpCode);
    }

    public HttpError(Throwable errorThrowable, int httpCode) {
        if (errorThrowable != null) {
            this.error = errorThrowable;
            this.errorCode = httpCode;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "error");
        throw null;
    }

    public final Throwable getError() {
        return this.error;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }
}
