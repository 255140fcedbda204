package com.elvera.domain.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HttpError {
    public final Throwable error;
    public final int errorCode;

    /**
     * Mask bit 2 means errorCode was omitted, which then defaults to 0.
     */
    public HttpError(Throwable th, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(th, (i2 & 2) != 0 ? 0 : i);
    }

    public HttpError(Throwable th, int i) {
        if (th != null) {
            this.error = th;
            this.errorCode = i;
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
