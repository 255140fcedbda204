/*
 * Registers subscribers for events of a given class, with one variant that also takes an executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface EventBus {
    <T> void subscribeOn(Class<T> cls, Executor executor, Subscriber<? super T> subscriber);

    <T> void subscribe(Class<T> cls, Subscriber<? super T> subscriber);
}
