package unnamed;

/** A supplier of values. */
public interface Supplier<V> {

    /**
     * Returns a value.
     */
    V get();
}
