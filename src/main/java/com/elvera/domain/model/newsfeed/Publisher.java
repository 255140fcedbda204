package com.elvera.domain.model.newsfeed;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Publisher implements Serializable {
    public final String id;
    public final String image;
    public final String name;

    public Publisher() {
        this(null, null, null, 7, null);
    }

    /**
     * Mask bits 1, 2 and 4 default id, name and image to empty strings.
     */
    public Publisher(String str, String str2, String str3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3);
    }

    /**
     * The parameter order is id, name, image, which differs from the field declaration order.
     */
    public Publisher(String str, String str2, String str3) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(null, "id");
            throw null;
        } else if (str2 == null) {
            Intrinsics.checkNotNullParameter(null, "name");
            throw null;
        } else if (str3 != null) {
            this.id = str;
            this.name = str2;
            this.image = str3;
        } else {
            Intrinsics.checkNotNullParameter(null, "image");
            throw null;
        }
    }

    public final String getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getName() {
        return this.name;
    }
}
