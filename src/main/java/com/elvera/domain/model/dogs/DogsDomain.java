/*
 * Immutable domain result of a dog listing: the dogs returned, a total count and a count of
 * matching pets, with the list required to be non-null.
 */
package com.elvera.domain.model.dogs;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DogsDomain {
    public final List<Dog> dogs;
    public final int numberOfMatchingPets;
    public final int totalCount;

    /**
     * Both integers are stored as given, with no check against the list size; the argument order
     * is total count, then matching count.
     */
    public DogsDomain(List<Dog> list, int i, int i2) {
        if (list != null) {
            this.dogs = list;
            this.totalCount = i;
            this.numberOfMatchingPets = i2;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "dogs");
        throw null;
    }

    public final List<Dog> getDogs() {
        return this.dogs;
    }

    public final int getNumberOfMatchingPets() {
        return this.numberOfMatchingPets;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }
}
