/*
 * Calls the owner's listener with the stored result's value. It reads and calls the listener while
 * holding the owner's lock, and skips delivery when the listener is null.
 */
package unnamed;

public final class ResultDeliveryRunnable implements Runnable {
  public final TaskCompletionListener owner;
  public final ResultSnapshot result;

  public ResultDeliveryRunnable(TaskCompletionListener taskCompletionListener, ResultSnapshot resultSnapshot) {
    this.owner = taskCompletionListener;
    this.result = resultSnapshot;
  }

  @Override
  public final void run() {
    synchronized (this.owner.lock) {
      if (this.owner.listener != null) {
        this.owner.listener.onComplete(this.result.getValue());
      }
    }
  }
}
