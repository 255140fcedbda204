package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Handler thread that stops after being idle for a timeout time.
 */
public class BackgroundHandlerThread {
    private static final int MESSAGE_DELAYED_STOP = 0;
    private static final int MESSAGE_RUN = 1;

    public final Object lock = new Object();
    public final String threadName;
    public final int threadPriority;
    public final int idleDelayMillis;

    public int startCount;
    public HandlerThread handlerThread;
    public Handler handler;

    /**
     * Runs on the handler thread. Unknown message codes are consumed and ignored.
     */
    public Handler.Callback messageCallback = new Handler.Callback() {
        @Override public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_DELAYED_STOP:
                    quitIfIdle();
                    return true;
                case MESSAGE_RUN:
                    runAndScheduleStop((Runnable) msg.obj);
                    return true;
                default:
                    return true;
            }
        }
    };

    /**
     * A callback interface for reporting a result.
     *
     * @param <T> the type of result that will be returned.
     */
    public interface ResultCallback<T> {
        /**
         * Receives the result.
         *
         * @param result of the operation.
         */
        void onResult(T result);
    }

    public BackgroundHandlerThread(String threadName, int threadPriority,
                                   int idleDelayMillis) {
        this.threadName = threadName;
        this.threadPriority = threadPriority;
        this.idleDelayMillis = idleDelayMillis;
        this.startCount = 0;
    }

    /**
     * Run a task on the handler thread, blocking until the task is done, or
     * until the timeout elapses.
     *
     * We suppress InterruptedExceptions from each individual await call,
     * so we can use the set amount of time instead of keeping track precisely
     * how much time we've spent in each await.
     *
     * @param callable the task to run; exceptions it throws are ignored.
     * @param timeout number of milliseconds to wait before giving up with
     *     an InterruptedException.
     */
    public <T> T runWithTimeout(final Callable<T> callable, int timeout) {
        // The lock and flag are per call. The task signals under the same lock, so its signal
        // cannot slip in between the check and the wait.
        final ReentrantLock reentrantLock = new ReentrantLock();
        final Condition condition = reentrantLock.newCondition();
        final AtomicReference<T> result = new AtomicReference<>();
        final AtomicBoolean running = new AtomicBoolean(true);

        postTask(new Runnable() {

            @Override public void run() {
                // An exception leaves the result null, and null is what the caller gets back.
                try {
                    result.set(callable.call());
                } catch (Exception e) {
                    // unused.
                }
                reentrantLock.lock();
                try {
                    running.set(false);
                    condition.signal();
                } finally {
                    reentrantLock.unlock();
                }
            }

        });

        reentrantLock.lock();
        try {
            // The task may already have finished before this lock was taken.
            if (!running.get()) {
                return result.get();
            }
            long nanos = TimeUnit.MILLISECONDS.toNanos(timeout);
            do {
                try {
                    // awaitNanos returns the time left. An interrupt leaves nanos unchanged, so
                    // the wait resumes with what remained before that await.
                    nanos = condition.awaitNanos(nanos);
                } catch (InterruptedException ignored) {
                    // do nothing
                }
                if (!running.get()) {
                    return result.get();
                }
            } while (nanos > 0);
            // sneakyThrow never returns. This raises a checked InterruptedException that the
            // method does not declare.
            throw sneakyThrow(new InterruptedException("timeout"));
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Post a task to this thread, starting the thread if needed.
     *
     * @param task the task to run.
     */
    public final void postTask(Runnable task) {
        synchronized (lock) {
            // The thread starts lazily. After quitIfIdle clears it, the next post starts a new
            // thread and startCount grows.
            if (handlerThread == null) {
                handlerThread = new HandlerThread(threadName, threadPriority);
                handlerThread.start();
                handler = new Handler(handlerThread.getLooper(), messageCallback);
                startCount ++;
            }
            // cancel a pending stop while there is work to do.
            handler.removeMessages(MESSAGE_DELAYED_STOP);
            handler.sendMessage(handler.obtainMessage(MESSAGE_RUN, task));
        }
    }

    /**
     * Start a runnable on the handlerThread, then post a delayed message to
     * stop the thread if it is idle.
     *
     * Only called from within the handlerThread.
     *
     * @param run the Runnable to run.
     */
    public void runAndScheduleStop(Runnable run) {
        run.run();
        // wait for a while, stop the thread if indeed it is idle.
        synchronized (lock) {
            // Keeps at most one pending stop, always idleDelayMillis after the latest task.
            handler.removeMessages(MESSAGE_DELAYED_STOP);
            handler.sendMessageDelayed(
                    handler.obtainMessage(MESSAGE_DELAYED_STOP),
                    idleDelayMillis);
        }
    }

    /**
     * Stop and release the handler thread, if no runnables are scheduled.
     *
     * Only called from within the handlerThread.
     */
    public void quitIfIdle() {
        synchronized (lock) {
            // A task posted in the meantime keeps the thread alive. Sharing postTask's lock makes
            // this check and the teardown atomic with posting.
            if (!handler.hasMessages(MESSAGE_RUN)) {
                handlerThread.quit();
                handlerThread = null;
                handler = null;
            }
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
