/*
 * PlaceholderBase subtype that declares no members of its own.
 */
package unnamed;

public final class EmptyPlaceholder2 extends PlaceholderBase {
}
