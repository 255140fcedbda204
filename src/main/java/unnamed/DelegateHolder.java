/*
 * Delegated implementation that only holds an insets policy in a public field.
 */
package unnamed;

public class DelegateHolder implements Delegated {
    public InsetsPolicy delegate;
}
