/*
 * Reads a string setting for the current request, to be run on another thread. The result goes
 * into an AtomicReference, which also serves as the monitor a waiting caller blocks on.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ConfigStringFetcher implements Runnable {
    public final ClientHolder service;
    public final AtomicReference resultRef;

    public ConfigStringFetcher(ClientHolder service, AtomicReference atomicReference) {
        this.service = service;
        this.resultRef = atomicReference;
    }

    @Override
    public final void run() {
        synchronized (this.resultRef) {
            try {
                AtomicReference resultRef = this.resultRef;
                Dispatcher dispatcher = service.holder.dispatcher;
                TaskRequest request = service.getRequest();
                request.prepare();
                String str = request.value;
                if (dispatcher == null) {
                    throw null;
                } else if (str == null) {
                    resultRef.set((String) DispatchConstants.STRING_SETTING.get(null));
                } else {
                    // Looks up the value under the request's key, with the setting's default as
                    // the fallback, and passes it through the setting's get.
                    resultRef.set((String) DispatchConstants.STRING_SETTING.get(dispatcher.configSource.getValue(str, DispatchConstants.STRING_SETTING.defaultValue)));
                }
            } finally {
                // notify runs in finally while the monitor is held. A thread waiting on resultRef
                // therefore wakes even if the lookup throws, in which case nothing new was set.
                this.resultRef.notify();
            }
        }
    }
}
