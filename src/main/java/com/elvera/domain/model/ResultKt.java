/*
 * Callback helpers over Result. onSuccess runs its action with the data of a Success and returns
 * the same result, so calls can be chained. onFailure runs its action with the HttpError of a
 * Failure and returns nothing. Results of any other type pass through without running an action.
 */
package com.elvera.domain.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultKt {
    public static final <T> Result<T> onSuccess(Result<? extends T> result, Function1<? super T, Unit> successAction) {
        if (result == null) {
            Intrinsics.checkNotNullParameter(null, "$this$onSuccess");
            throw null;
        } else if (successAction == null) {
            Intrinsics.checkNotNullParameter(null, "action");
            throw null;
        } else if (result instanceof Success) {
            successAction.invoke((T) ((Success) result).getData());
            // The original object is returned unchanged, so onFailure can be called on what
            // onSuccess returns.
            return (Result<T>)result;
        } else {
            return (Result<T>)result;
        }
    }

    public static final <T> void onFailure(Result<? extends T> result, Function1<? super HttpError, Unit> failureAction) {
        if (result == null) {
            Intrinsics.checkNotNullParameter(null, "$this$onFailure");
            throw null;
        } else if (failureAction == null) {
            Intrinsics.checkNotNullParameter(null, "action");
            throw null;
        } else if (result instanceof Failure) {
            // Because onFailure returns void, it has to come last in a chain.
            failureAction.invoke(((Failure) result).getHttpError());
        }
    }
}
