/*
 * Interface that fixes ValueEncoder's sink type to ParameterSink and adds no methods.
 */
package unnamed;

public interface ResultListener<T> extends ValueEncoder<T, ParameterSink> {
}
