/*
 * Mutable reset-password form holding a code, an email and a password, none of which is ever null.
 * The fields default to empty strings and are updated through setters that reject null.
 * mapToDomainModel passes them into a ResetPasswordRequest in the order code, email, password.
 */
package com.elvera.data.networking.model.user.body;

import com.elvera.domain.model.user.request.ResetPasswordRequest;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import unnamed.DomainMapper;

public final class ResetPasswordData implements DomainMapper<ResetPasswordRequest> {
    public String code;
    public String email;
    public String password;

    public ResetPasswordData() {
        // Mask 7 has bits 1, 2 and 4 all set, so every field defaults to an empty string.
        this(null, null, null, 7, null);
    }

    public ResetPasswordData(String str, String str2, String str3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each bit selects the default for one argument: 1 for code, 2 for email and 4 for
        // password; for example, mask 5 keeps only the passed email.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3);
    }

    public ResetPasswordData(String str, String str2, String str3) {
        // Checks run in argument order, so when several arguments are null the exception names the
        // first one, with code before email before password.
        if (str == null) {
            Intrinsics.checkNotNullParameter(null, "code");
            throw null;
        } else if (str2 == null) {
            Intrinsics.checkNotNullParameter(null, "email");
            throw null;
        } else if (str3 != null) {
            this.code = str;
            this.email = str2;
            this.password = str3;
        } else {
            Intrinsics.checkNotNullParameter(null, "password");
            throw null;
        }
    }

    public final String getCode() {
        return this.code;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPassword() {
        return this.password;
    }

    /**
     * Setters keep the non-null rule: a null value throws and leaves the old value in place.
     */
    public final void setCode(String str) {
        if (str != null) {
            this.code = str;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final void setEmail(String str) {
        if (str != null) {
            this.email = str;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final void setPassword(String str) {
        if (str != null) {
            this.password = str;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    @Override
    public ResetPasswordRequest mapToDomainModel() {
        // The fields are read at call time, so edits made through the setters after construction
        // are included in the request.
        return new ResetPasswordRequest(this.code, this.email, this.password);
    }
}
