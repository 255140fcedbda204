/*
 * Builds one shared executor when the class loads: two named threads over a queue, wrapped so that
 * callers cannot reconfigure the pool.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class GacExecutors {

    public static final ExecutorService executor;

    static {
        PriorityConfig priority = Priorities.DEFAULT;
        NamedThreadFactory2 threadFactory = new NamedThreadFactory2("GAC_Executor");
        // Core and maximum size are both 2 and the queue has no bound, so at most two tasks run at
        // once and the rest wait in line.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(2, 2, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Idle threads, core ones included, end after 60 seconds, so an unused pool holds no
        // threads.
        pool.allowCoreThreadTimeOut(true);
        executor = Executors.unconfigurableExecutorService(pool);
    }

}
