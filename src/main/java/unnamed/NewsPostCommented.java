/*
 * Event carrying a post id and its comment list, with equality, hashing and a text form based on
 * those two fields. Both fields must be non-null at construction.
 */
package unnamed;

import com.elvera.domain.model.newsfeed.CommentItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NewsPostCommented extends NewsPostEvent {
    public final List<CommentItem> comments;
    public final String postId;

    public NewsPostCommented(List<CommentItem> comments, String postId) {
        super(null);
        // Comments are checked before the post id, so when both are null the exception names
        // comments.
        if (comments == null) {
            Intrinsics.checkNotNullParameter(null, "comments");
            throw null;
        } else if (postId != null) {
            this.comments = comments;
            this.postId = postId;
        } else {
            Intrinsics.checkNotNullParameter(null, "postId");
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance is equal at once; otherwise both fields must be equal, and the list is
        // compared element by element through List.equals.
        if (this != obj) {
            if (obj instanceof NewsPostCommented) {
                NewsPostCommented newsPostCommented = (NewsPostCommented) obj;
                if (Intrinsics.areEqual(this.comments, newsPostCommented.comments) && Intrinsics.areEqual(this.postId, newsPostCommented.postId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<CommentItem> list = this.comments;
        int i = 0;
        // The hash is the comments' hash times 31 plus the postId's hash, with null counted as 0,
        // although the constructor never stores null.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        String str = this.postId;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // For example, an empty ArrayList with post id p1 prints NewsPostCommented(comments=[],
        // postId=p1).
        StringBuilder open = new StringBuilder("NewsPostCommented(comments=");
        open.append(this.comments);
        open.append(", postId=");
        return open.append(this.postId).append(")").toString();
    }
}
