/*
 * Scheduler bound to a measurement host. It lazily creates a main-looper handler and queues timed
 * tasks on the worker executor. It owns a Ticker, a Retrier and a WorkerHost, each built with a
 * reference to this scheduler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class WorkerTaskScheduler extends BaseScheduler {
    public Handler handler;
    public Ticker ticker = new Ticker(this);
    public Retrier retrier = new Retrier(this);
    public WorkerHost scheduler = new WorkerHost(this);

    public final void ensureHandler() {
        // The initialization check runs first. The handler is then created on the first call and
        // reused after that.
        ensureInitialized();
        if (this.handler == null) {
            this.handler = new MainHandler(Looper.getMainLooper());
        }
    }

    @Override
    public final boolean isBusy() {
        return false;
    }

    public final void postTimedTask() {
        if (host.clock == null) {
            throw null;
        }
        // elapsedRealtime is monotonic and includes deep sleep, so the stamp is not shifted by
        // wall-clock changes.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        WorkerExecutor executor = getExecutor();
        ActivityResumedRunnable task = new ActivityResumedRunnable(this, elapsedRealtime);
        // The executor is made to run before the task is checked and submitted.
        executor.ensureRunning();
        ViewUtils.checkNotNull(task);
        executor.submit(new TaskRunnable(executor, task, "Task exception on worker thread"));
    }

    public WorkerTaskScheduler(MeasurementHost host) {
        super(host);
    }
}
