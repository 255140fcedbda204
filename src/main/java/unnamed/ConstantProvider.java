/*
 * Factory that returns the object given to its constructor from every create call and ignores the
 * scope.
 */
package unnamed;

public final class ConstantProvider implements Factory {
    public final Object value;

    public ConstantProvider(Object obj) {
        this.value = obj;
    }

    @Override
    public Object create(Scope scope) {
        return this.value;
    }
}
