/*
 * Applies a service-binding outcome to a client connector that is held weakly, so the callback
 * does nothing once the connector has been collected. The work is checked to be on the connector's
 * handler looper, runs under the connector's lock, and stops unless isStateValid(0) holds.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.common.api.Api;

import java.lang.ref.WeakReference;

public final class ServiceBindingCallback implements RemoteClient.ServiceBindingListener {
   public final WeakReference<ClientConnector> clientRef;
   public final Api<?> api;
   public final boolean bindingRequired;

   public ServiceBindingCallback(ClientConnector clientConnector, Api<?> api, boolean z) {
      this.clientRef = new WeakReference<>(clientConnector);
      this.api = api;
      this.bindingRequired = z;
   }

   @Override
   public final void onReportServiceBinding(ConnectionOutcome account) {
      ClientConnector connector = this.clientRef.get();
      if (connector != null) {
         ViewUtils.checkState(Looper.myLooper() == connector.core.handlerHolder.handler, "onReportServiceBinding must be called on the GoogleApiClient handler thread");
         connector.lock.lock();

         try {
            if (!connector.isStateValid(0)) {
               return;
            }

            // A failed outcome is handed to connectBinding before the awaiting check, so
            // finishBinding can still run after a failure.
            if (!account.isSuccess()) {
               connector.connectBinding(account, this.api, this.bindingRequired);
            }

            if (connector.isAwaitingBinding()) {
               connector.finishBinding();
            }
         } finally {
            // Unlocks in the finally block, which also covers the early return when the state
            // check fails.
            connector.lock.unlock();
         }
      }

   }
}
