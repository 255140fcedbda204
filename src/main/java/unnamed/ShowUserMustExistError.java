/*
 * Feed effect carrying a title and a message resource id, with value equality over both.
 */
package unnamed;

public final class ShowUserMustExistError extends FeedEffect {
    public final int titleRes;
    public final int messageRes;

    public ShowUserMustExistError(int titleRes, int messageRes) {
        super(null);
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal at once; any other object must be this type and match both
        // resource ids.
        if (this != o) {
            return (o instanceof ShowUserMustExistError) && titleRes == ((ShowUserMustExistError)o).titleRes && messageRes == ((ShowUserMustExistError)o).messageRes;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: titleRes 2 and messageRes 5 hash to 2*31+5 = 67, while swapping them gives
        // 5*31+2 = 157, so the order of the fields matters.
        return titleRes * 31 + messageRes;
    }

    @Override
    public String toString() {
        // Produces text such as ShowUserMustExistError(titleRes=2, messageRes=5).
        StringBuilder sb = new StringBuilder();
        sb.append("ShowUserMustExistError(");
        sb.append("titleRes=");
        sb.append(titleRes);
        sb.append(", ");
        sb.append("messageRes=");
        sb.append(messageRes);
        sb.append(")");
        return sb.toString();
    }
}
