/*
 * News post event that carries one flag. Equality compares only that flag, the hash code is 1 for
 * true and 0 for false, and toString prints ToggleCommentsTitle with the flag.
 */
package unnamed;

public final class ToggleCommentsTitleCommand extends NewsPostEvent {

    public final boolean enabled;

    public ToggleCommentsTitleCommand(boolean enabled) {
        super(null);
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object object) {
        // The same reference is always equal. Another instance is equal only when it has the same
        // flag, and null or any other type is never equal.
        if (this != object) {
            if (object instanceof ToggleCommentsTitleCommand) {
                ToggleCommentsTitleCommand toggleCommentsTitleCommand = (ToggleCommentsTitleCommand) object;
                if (enabled == toggleCommentsTitleCommand.enabled) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        boolean enabled = this.enabled;
        if (enabled) {
            return 1;
        }
        return enabled ? 1 : 0;

    }

    @Override
    public String toString() {
        return "ToggleCommentsTitle(enabled=" + enabled + ")";
    }

}
