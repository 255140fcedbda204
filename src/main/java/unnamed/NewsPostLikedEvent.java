/*
 * Value event naming which users liked a post. Both fields are required, and equals, hashCode and
 * toString all use the likers list and the post id together.
 */
package unnamed;

import com.elvera.domain.model.user.UserData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NewsPostLikedEvent extends NewsPostEvent {
    public final List<UserData> likedBy;
    public final String postId;

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal. Otherwise the other object must be this class with an equal
        // list and an equal id.
        if (this != obj) {
            if (obj instanceof NewsPostLikedEvent) {
                NewsPostLikedEvent newsPostLikedEvent = (NewsPostLikedEvent) obj;
                if (!Intrinsics.areEqual((Object) this.likedBy, (Object) newsPostLikedEvent.likedBy) || !Intrinsics.areEqual((Object) this.postId, (Object) newsPostLikedEvent.postId)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<UserData> list = this.likedBy;
        int i = 0;
        // The list hash is multiplied by 31 and the id hash added. A list hashing to 1 with id "a"
        // (hash 97) gives 31 + 97 = 128.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        String str = this.postId;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NewsPostLiked(likedBy=");
        sb.append(this.likedBy);
        sb.append(", postId=");
        sb.append(this.postId);
        sb.append(")");
        return sb.toString();
    }

    public NewsPostLikedEvent(List<UserData> likedBy, String postId) {
        // The base class receives null.
        super(null);
        // A null argument goes to checkNotNullParameter with its name, which throws. The throw
        // null after it runs only if that call returns.
        if (likedBy == null) {
            Intrinsics.checkNotNullParameter(null, "likedBy");
            throw null;
        }
        if (postId == null) {
            Intrinsics.checkNotNullParameter(null, "postId");
            throw null;
        }
        this.likedBy = likedBy;
        this.postId = postId;
    }
}
