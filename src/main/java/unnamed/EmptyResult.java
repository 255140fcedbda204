/*
 * Stateless login view event, shared through one instance.
 */
package unnamed;

public final class EmptyResult extends LoginViewEvent {
    public static final EmptyResult instance = new EmptyResult();

    public EmptyResult() {
        super(null);
    }
}
