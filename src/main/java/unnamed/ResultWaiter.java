/*
 * Creates and initializes a client request, dispatches its config with the default constants, and
 * stores the result in the shared AtomicReference while holding that reference's monitor.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultWaiter implements Runnable {
  public final ClientHolder owner;
  public final AtomicReference result;

  public ResultWaiter(ClientHolder clientHolder, AtomicReference atomicReference) {
    this.owner = clientHolder;
    this.result = atomicReference;
  }

  @Override
  public final void run() {
    synchronized (this.result) {
      try {
        ConfigDispatcher dispatcher = owner.core.dispatcher;
        ClientRequest request = owner.createRequest();
        request.ensureInitialized();
        this.result.set(dispatcher.dispatch(request.config,
                DispatchConstants.DEFAULT));
      } finally {
        // notify is in the finally block so a waiting thread is woken even if creating or
        // dispatching throws; in that case the reference keeps its earlier value.
        this.result.notify();
      }
    }
  }
}
