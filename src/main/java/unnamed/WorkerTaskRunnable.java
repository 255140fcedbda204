/*
 * When run, gets a new queue from the host's scheduler, prepares it, and enqueues a background log
 * task for the host inside a TaskWrapper that holds an error message.
 */
package unnamed;

public final class WorkerTaskRunnable implements Runnable {
   public final WorkerHost owner;

   public WorkerTaskRunnable(WorkerHost host) {
      this.owner = host;
   }

   @Override
   public final void run() {
      WorkerHost host = this.owner;
      TaskQueue queue = host.scheduler.newQueue();
      BackgroundLogTask task = new BackgroundLogTask(host);
      queue.prepare();
      ViewUtils.checkNotNull(task);
      queue.enqueue(new TaskWrapper(queue, task, "Task exception on worker thread"));
   }
}
