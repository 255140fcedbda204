/*
 * Feed effect carrying a like count, with value equality based on that count alone.
 */
package unnamed;

public final class ShowNumberOfLikes extends FeedEffect {
    public final int likes;

    public ShowNumberOfLikes(int likes) {
        super(null);
        this.likes = likes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two instances are equal exactly when their counts match.
        if ((obj instanceof ShowNumberOfLikes) && this.likes == ((ShowNumberOfLikes) obj).likes) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The count itself serves as the hash, so equal instances share it; for example
        // ShowNumberOfLikes(3) hashes to 3.
        return this.likes;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ShowNumberOfLikes(likes=");
        builder.append(this.likes);
        builder.append(")");
        return builder.toString();
    }
}
