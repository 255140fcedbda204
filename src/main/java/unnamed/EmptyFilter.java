/*
 * Field-less RegistryBase subclass built with a null argument, shared through INSTANCE.
 */
package unnamed;

public final class EmptyFilter extends RegistryBase {

    public static final EmptyFilter INSTANCE = new EmptyFilter();

    public EmptyFilter() {
        super(null);
    }

}
