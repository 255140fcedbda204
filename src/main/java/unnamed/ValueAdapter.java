/*
 * Two-way converter: read builds a T from a ValueReader; write emits one to a ValueWriter.
 */
package unnamed;

public abstract class ValueAdapter<T> {
    public abstract T read(ValueReader reader);

    public abstract void write(ValueWriter writer, T value);
}
