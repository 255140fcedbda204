/*
 * Field-less AbstractDefaultValue subclass built with a null argument, shared through INSTANCE.
 */
package unnamed;

public final class EmptySort extends AbstractDefaultValue {

    public static final EmptySort INSTANCE = new EmptySort();

    public EmptySort() {
        super(null);
    }

}
