/*
 * Thread factory that creates threads with the platform default factory and names each one from a
 * fixed prefix plus a running counter in brackets, for example prefix "pool" gives pool[0], then
 * pool[1]. Each task is wrapped in a PriorityRunnable with 0 before the thread is created.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory2 implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String namePrefix;
    public final AtomicInteger threadCount = new AtomicInteger();

    public NamedThreadFactory2(String str) {
        ViewUtils.checkNotNull((Object) str, (Object) "Name must not be null");
        this.namePrefix = str;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread newThread = this.defaultFactory.newThread(new PriorityRunnable(runnable, 0));
        String str = this.namePrefix;
        // The AtomicInteger keeps numbers unique when threads are created concurrently; numbering
        // starts at 0.
        int andIncrement = this.threadCount.getAndIncrement();
        StringBuilder sb = new StringBuilder(ClickGuard.estimateCapacity(str, 13));
        sb.append(str);
        sb.append("[");
        sb.append(andIncrement);
        sb.append("]");
        newThread.setName(sb.toString());
        return newThread;
    }
}
