/*
 * Story action carrying a single visible flag, with value equality so that two instances with the
 * same flag compare and hash alike.
 */
package unnamed;

public final class ToggleVisibility extends StoryAction {
    public final boolean visible;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ToggleVisibility) {
                ToggleVisibility toggle = (ToggleVisibility) other;
                if (this.visible == toggle.visible) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The hash is 1 for visible and 0 otherwise, which agrees with equals, since equals
        // compares only visible.
        int value = this.visible ? 1 : 0;
        return value != 0 ? 1 : value;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TogglePhotosContainer(visible=");
        builder.append(this.visible);
        builder.append(")");
        return builder.toString();
    }

    public ToggleVisibility(boolean visible) {
        super(null);
        this.visible = visible;
    }
}
