/*
 * Field-less ResetPasswordState subclass built with a null argument, shared through INSTANCE.
 */
package unnamed;

public final class SadDogState extends ResetPasswordState {

    public static final SadDogState INSTANCE = new SadDogState();

    public SadDogState() {
        super(null);
    }

}
