/*
 * Holds a concurrent map from ThrowableKey to lists of throwables, together with a reference queue
 * for throwables.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ThrowableCache {
	public final ConcurrentHashMap<ThrowableKey, List<Throwable>> exceptionMap;
	public final ReferenceQueue<Throwable> referenceQueue;

	public ThrowableCache() {
		// Initial capacity 16, load factor 0.75 and concurrency level 10.
		this.exceptionMap = new ConcurrentHashMap<ThrowableKey, List<Throwable>>(16, 0.75f, 10);
		this.referenceQueue = new ReferenceQueue<Throwable>();
	}
}
