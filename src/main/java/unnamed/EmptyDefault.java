/*
 * Shared singleton default value that passes null to its base class.
 */
package unnamed;

public final class EmptyDefault extends AbstractDefaultValue {
    public static final EmptyDefault INSTANCE = new EmptyDefault();

    public EmptyDefault() {
        super(null);
    }
}
