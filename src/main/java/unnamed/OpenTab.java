/*
 * Main-view event asking for a tab, given as an int. Two events are equal exactly when their tab
 * numbers match.
 */
package unnamed;

public final class OpenTab extends MainViewEvent {

    public final int tab;

    public OpenTab(int tab) {
        this.tab = tab;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OpenTab) {
                OpenTab other = (OpenTab) o;
                if (this.tab == other.tab) {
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
        // Using the tab number as the hash keeps equal events hashing alike, as equals requires.
        return this.tab;
    }

    @Override
    public String toString() {
        return "OpenTab(tab=" + this.tab + ")";
    }
}
