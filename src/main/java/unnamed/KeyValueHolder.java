/*
 * Empty generic class parameterized by key and value types, declaring no members.
 */
package unnamed;

public final class KeyValueHolder<K, V> {
}
