/*
 * Immutable result of an account deletion: a non-null message and a deletion date held as a long,
 * which is stored without any interpretation.
 */
package com.elvera.domain.model.user;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteAccountData {
    public final long deletionDate;
    public final String message;

    public DeleteAccountData(String str, long j) {
        if (str != null) {
            this.message = str;
            this.deletionDate = j;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "message");
        throw null;
    }

    public final long getDeletionDate() {
        return this.deletionDate;
    }

    public final String getMessage() {
        return this.message;
    }
}
