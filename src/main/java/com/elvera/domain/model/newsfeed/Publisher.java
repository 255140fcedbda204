/*
 * Serializable, immutable identity of a post's publisher: an id, a name and an image string, none
 * of which may be null. The no-argument constructor goes through the bitmask constructor, which
 * fills all three with empty strings.
 */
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

    public Publisher(String id, String name, String image, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2 and 4 default the id, name and image to an empty string; for example, mask 6
        // keeps the given id and blanks the other two.
        this((i & 1) != 0 ? "" : id, (i & 2) != 0 ? "" : name, (i & 4) != 0 ? "" : image);
    }

    public Publisher(String id, String name, String image) {
        // Nulls are checked in the order id, name, image, so the exception names the first null
        // one.
        if (id == null) {
            Intrinsics.checkNotNullParameter(null, "id");
            throw null;
        } else if (name == null) {
            Intrinsics.checkNotNullParameter(null, "name");
            throw null;
        } else if (image != null) {
            this.id = id;
            this.name = name;
            this.image = image;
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
