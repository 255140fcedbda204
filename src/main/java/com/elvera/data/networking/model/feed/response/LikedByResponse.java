/*
 * Holds a response's list of users who liked something and converts it into a domain LikedBy by
 * mapping each UserResponse to UserData, keeping the order. The no-argument constructor goes
 * through the bitmask constructor, which substitutes a new empty list, so a default instance maps
 * to a LikedBy with no users.
 */
package com.elvera.data.networking.model.feed.response;

import com.elvera.data.networking.model.user.response.UserResponse;
import com.elvera.domain.model.newsfeed.LikedBy;
import com.elvera.domain.model.user.UserData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import unnamed.DomainMapper;

public final class LikedByResponse implements DomainMapper<LikedBy> {
    public List<UserResponse> likes;

    public LikedByResponse() {
        this(null, 1, null);
    }

    public LikedByResponse(List list, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of the mask means the list was omitted: for example, mask 1 yields a fresh
        // ArrayList even when a list is passed.
        this((i & 1) != 0 ? new ArrayList() : list);
    }

    public LikedByResponse(List<UserResponse> list) {
        if (list != null) {
            this.likes = list;
        } else {
            Intrinsics.checkNotNullParameter(null, "likes");
            throw null;
        }
    }

    private final List<UserData> mapListItems() {
        List<UserData> arrayList = new ArrayList<>();
        Iterator<UserResponse> it = this.likes.iterator();
        while (it.hasNext()) {
            // Each response entry produces exactly one UserData, and an empty list gives an empty
            // result.
            arrayList.add(it.next().mapToDomainModel());
        }
        return arrayList;
    }

    @Override
    public LikedBy mapToDomainModel() {
        return new LikedBy(mapListItems());
    }
}
