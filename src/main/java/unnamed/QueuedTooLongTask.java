/*
 * A delayed task that, when its long-delay hook fires, logs a queued-too-long warning through the
 * owning presenter's logger.
 */
package unnamed;

public final class QueuedTooLongTask extends DelayedTask {
   public final Presenter owner;

   public QueuedTooLongTask(Presenter presenter, TaskScheduler taskScheduler) {
      super(taskScheduler);
      this.owner = presenter;
   }

   @Override
   public final void onLongDelay() {
      this.owner.getLogger().warnings.warn("Tasks have been queued for a long time");
   }
}
