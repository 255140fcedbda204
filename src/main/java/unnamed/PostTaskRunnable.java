/*
 * Queues a task on the measurement service. After initialization and a connection check, it
 * appends the task to the pending list, creating that list on first use, and then asks the service
 * to flush the queue.
 */
package unnamed;

import java.util.ArrayList;

public final class PostTaskRunnable implements Runnable {

    public final AppMeasurement service;

    public final Runnable task;

    public PostTaskRunnable(AppMeasurement server, Runnable realTask) {
        service = server;
        task = realTask;
    }

    @Override
    public final void run() {
        service.ensureInitialized();
        AppMeasurement server = service;
        Runnable realTask = task;
        server.checkConnected();
        if (server.pendingTasks == null) {
            server.pendingTasks = new ArrayList<>();
        }
        server.pendingTasks.add(realTask);
        service.flushQueue();
    }
}
