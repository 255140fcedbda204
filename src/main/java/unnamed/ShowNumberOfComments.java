/*
 * News post event carrying a comment count. Two events are equal exactly when their counts match,
 * and the count itself serves as the hash code, so equal events hash alike.
 */
package unnamed;

public final class ShowNumberOfComments extends NewsPostEvent {
    public final int comments;

    public ShowNumberOfComments(int comments) {
        super(null);
        this.comments = comments;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShowNumberOfComments) {
                if (this.comments == ((ShowNumberOfComments) obj).comments) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.comments;
    }

    @Override
    public String toString() {
        // Prints as ShowNumberOfComments(comments=3) for a count of 3.
        return "ShowNumberOfComments(comments=" + this.comments + ")";
    }
}
