/*
 * Singleton RegistryBase subclass built with a null argument and exposed through INSTANCE.
 */
package unnamed;

public final class EmptyRegistry extends RegistryBase {

  public EmptyRegistry() {
    super(null);
  }

  public static final EmptyRegistry INSTANCE = new EmptyRegistry();
}
