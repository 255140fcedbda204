/*
 * Stateless login view event, passed null as its parent argument and shared through one instance.
 */
package unnamed;

public final class EmptyAction extends LoginViewEvent {

    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(null);
    }
}
