/*
 * Contract for handing out instances via acquire and taking them back via release, which reports a
 * boolean result.
 */
package unnamed;

public interface Pool<T> {

    T acquire();

    boolean release(T instance);

}
