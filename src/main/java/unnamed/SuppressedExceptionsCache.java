/*
 * Holds a concurrent map from throwable references to lists of throwables, together with a
 * reference queue of throwables.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class SuppressedExceptionsCache {
    /**
     * Initial capacity 16, load factor 0.75 and a concurrency level of 10, sized for about ten
     * threads updating at once.
     */
    public final ConcurrentHashMap<ThrowableReference, List<Throwable>> suppressedExceptions = new ConcurrentHashMap<ThrowableReference, List<Throwable>>(16, 0.75f, 10);
    public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<Throwable>();
}
