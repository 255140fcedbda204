/*
 * Forwards a successful task result to a SuccessListener on the given executor, unless cancel has
 * already cleared the listener; unsuccessful tasks are ignored. The listener is checked under
 * lock, but the ResultDeliveryRunnable is handed to the executor after the lock is released.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class TaskCompletionListener<TResult> implements CompletionListener<TResult> {
    public final Object lock = new Object();
    public final Executor executor;
    @GuardedBy("mLock")
    public SuccessListener<? super TResult> listener;

    public TaskCompletionListener(Executor executor, SuccessListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(ResultSnapshot<TResult> task) {
        if (task.isSuccessful()) {
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            executor.execute(new ResultDeliveryRunnable(this, task));
        }
    }

    @Override
    public final void cancel() {
        synchronized (lock) {
            this.listener = null;
        }
    }
}
