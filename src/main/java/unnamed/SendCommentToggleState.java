/*
 * Feed effect carrying whether the send-comment button should be enabled. Equality, hash and text
 * depend only on that flag.
 */
package unnamed;

public final class SendCommentToggleState extends FeedEffect {
    public final boolean enabled;

    public SendCommentToggleState(boolean enabled) {
        super(null);
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SendCommentToggleState) {
            if (this.enabled == ((SendCommentToggleState) obj).enabled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0. Both returns give 1 for true.
        boolean z = this.enabled;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public String toString() {
        return "ToggleSendCommentButton(enabled=" + this.enabled + ")";
    }
}
