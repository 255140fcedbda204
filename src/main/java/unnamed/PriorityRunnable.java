/*
 * Sets the current thread's priority and then runs the wrapped task. The new priority stays on the
 * thread afterwards, which carries over to later tasks when the thread is pooled.
 */
package unnamed;

public final class PriorityRunnable implements Runnable {

    public final Runnable runnable;

    public final int priority;

    public PriorityRunnable(Runnable runnable, int priority) {
        this.runnable = runnable;
        this.priority = priority;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(priority);
        Runnable runnable = this.runnable;
        runnable.run();
    }
}
