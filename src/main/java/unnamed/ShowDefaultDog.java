/*
 * A data-free LoginViewEvent with a shared INSTANCE; super gets null.
 */
package unnamed;

public final class ShowDefaultDog extends LoginViewEvent {
    public static final ShowDefaultDog INSTANCE = new ShowDefaultDog();

    public ShowDefaultDog() {
        super(null);
    }
}
