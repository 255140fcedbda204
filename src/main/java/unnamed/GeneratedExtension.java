/*
 * Empty generic type that pairs a MessageLite containing type with a value type.
 */
package unnamed;

public class GeneratedExtension<
            ContainingType extends MessageLite,
            Type> {}
