/*
 * Immutable pair of display texts for a password field; every instance gets the same fixed input
 * type value.
 */
package unnamed;

public final class PasswordInputConfig {

    public final String primaryText;
    public final String secondaryText;
    public final int inputType;
    public PasswordInputConfig(String primaryText, String secondaryText, boolean logEvent) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.inputType = 0x00000081;
    }
}
