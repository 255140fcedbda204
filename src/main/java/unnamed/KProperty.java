/*
 * Property type that extends the callable contract and nests a marker interface.
 */
package unnamed;

public interface KProperty<R> extends KCallable<R> {
    interface Marker extends KFunction {
    }

}
