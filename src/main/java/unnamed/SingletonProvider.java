/*
 * Lazily creates and returns one shared Provider, a NoOpCallback made on the first call; the class
 * lock serializes the check-and-create, so concurrent first calls get the same instance.
 */
package unnamed;

public class SingletonProvider {
    public static Provider instance = null;

    public static synchronized Provider getInstance() {
        Provider provider;
        synchronized (SingletonProvider.class) {
            if (instance == null) {
                instance = new NoOpCallback();
            }
            provider = instance;
        }
        return provider;
    }

    public interface Provider {}
}
