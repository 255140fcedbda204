/*
 * Singleton RegistryLite subclass built with a null argument and shared through INSTANCE.
 */
package unnamed;

public final class EmptyRegistryLite extends RegistryLite {

  public EmptyRegistryLite() {
    super(null);
  }

  public static final EmptyRegistryLite   INSTANCE =
      new EmptyRegistryLite();

}
