/*
 * Marks the app as backgrounded: it flushes the host service's queue first, then logs a debug line
 * and an "_ab" event with origin "auto" and an empty Bundle.
 */
package unnamed;

import android.os.Bundle;

public final class BackgroundLogTask implements Runnable {
    public final WorkerHost target;

    @Override
    public final void run() {
        WorkerHost host = this.target;
        host.service.flushQueue();
        host.service.logger().debug.log("Application backgrounded");
        host.service.analytics().logEvent("auto", "_ab", new Bundle());
    }

    public BackgroundLogTask(WorkerHost host) {
        this.target = host;
    }
}
