/*
 * Lock-guarded queue of continuation tasks, run in insertion order against a result snapshot when
 * drain is called. enqueue creates the queue on first use. drain lets only one caller run tasks at
 * a time and keeps polling until the queue is empty.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

public final class PendingTaskQueue<TResult> {
    @GuardedBy("mLock")
    public Queue<ContinuationTask2<TResult>> queue;
    public final Object lock = new Object();
    @GuardedBy("mLock")
    public boolean running;

    public final void enqueue(ContinuationTask2<TResult> task) {
        synchronized (this.lock) {
            if (this.queue == null) {
                this.queue = new ArrayDeque<>();
            }
            this.queue.add(task);
        }
    }

    public final void drain(ResultSnapshot<TResult> snapshot) {
        synchronized (this.lock) {
            // With no queue yet, or with another drain already running, the call returns at once;
            // the running drain picks up tasks added meanwhile because it polls until the queue is
            // empty.
            if (this.queue == null || this.running) {
                return;
            }
            this.running = true;
        }
        // Tasks run outside the lock so they may enqueue further work.
        while (true) {
            ContinuationTask2<TResult> poll;
            synchronized (this.lock) {
                poll = this.queue.poll();
                if (poll == null) {
                    // The flag is cleared under the same lock as the empty poll, so a task
                    // enqueued afterward waits for the next drain call.
                    this.running = false;
                    return;
                }
            }
            poll.run(snapshot);
        }
    }
}
