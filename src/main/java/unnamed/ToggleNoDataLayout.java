/*
 * Event telling the news view whether the no-data layout is visible; two instances with the same
 * flag are equal.
 */
package unnamed;

public final class ToggleNoDataLayout extends NewsPostEvent {
    public final boolean visible;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ToggleNoDataLayout) {
                ToggleNoDataLayout that = (ToggleNoDataLayout) other;
                if (this.visible == that.visible) {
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
        int visible = this.visible ? 1 : 0;
        // The hash is 1 for visible and 0 for hidden, which matches equals because it compares
        // only the flag.
        return visible != 0 ? 1 : visible;
    }

    @Override
    public String toString() {
        return "ToggleNoDataLayout(visible=" + this.visible + ")";
    }

    public ToggleNoDataLayout(boolean visible) {
        super(null);
        this.visible = visible;
    }
}
