/*
 * Builds an instance of T from a Parameters object.
 */
package unnamed;

public interface Factory<T> {
    T create(Parameters parameters);
}
