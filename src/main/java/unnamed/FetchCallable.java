/*
 * Wraps one three-string fetch so it can be submitted as a Callable. When run, it first makes the
 * service's manager ready, then returns what the manager's store fetches for the three strings in
 * constructor order.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class FetchCallable implements Callable {
    @Override
    public final Object call() {
        // Readiness is ensured on each call, on the calling thread, before the store is read.
        this.service.manager.ensureReady();
        return this.service.manager.getStore().fetch(this.first, this.second, this.third);
    }

    public FetchCallable(FetchService service, String s, String s1, String s2) {
        this.service = service;
        this.first = s;
        this.second = s1;
        this.third = s2;
    }

    public final FetchService service;
    public final String first;
    public final String second;
    public final String third;
}
