/*
 * Thread factory that makes threads with the platform default factory, wraps each runnable in a
 * PriorityRunnable with 0, and gives every thread the same fixed name.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String name;

    public NamedThreadFactory(String str) {
        // A null name is rejected at construction rather than when a thread is made.
        ViewUtils.checkNotNull((Object) str, (Object) "Name must not be null");
        this.name = str;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread newThread = this.defaultFactory.newThread(new PriorityRunnable(runnable, 0));
        // Every thread from one factory gets this same name, replacing the default factory's
        // numbered name.
        newThread.setName(this.name);
        return newThread;
    }
}
