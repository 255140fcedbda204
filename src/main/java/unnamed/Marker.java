/*
 * Empty marker interface whose type parameter is bound to Payload subtypes.
 */
package unnamed;

public interface Marker<T extends Payload> {
}
