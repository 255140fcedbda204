/*
 * Wraps a Provider so its value is computed on the first get and then cached and returned for all
 * later calls, across threads.
 */
package unnamed;

public class LazyValue<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile Provider<T> provider;

    public LazyValue(Provider<T> provider) {
        this.instance = UNINITIALIZED;
        this.provider = provider;
    }

    @Override // unnamed.Provider
    public T get() {
        T t = (T) this.instance;
        if (t == UNINITIALIZED) {
            synchronized (this) {
                t = (T) this.instance;
                // Rechecked under the lock, so two threads that both pass the first check still
                // call the provider only once.
                if (t == UNINITIALIZED) {
                    t = this.provider.get();
                    this.instance = t;
                    // Dropping the provider releases it once the value is held. A null result is
                    // cached too, because only the sentinel triggers a call.
                    this.provider = null;
                }
            }
        }
        return t;
    }
}
