/*
 * Shared single LoginViewEvent instance built with a null argument.
 */
package unnamed;

public final class NullEventHolder extends LoginViewEvent {
    public static final NullEventHolder INSTANCE = new NullEventHolder();

    public NullEventHolder() {
        super(null);
    }
}
