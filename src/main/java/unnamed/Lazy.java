/*
 * Holds a value that is reached through getValue.
 */
package unnamed;

public interface Lazy<T> {
    T getValue();
}
