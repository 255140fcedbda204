/*
 * Drains a MessengerConnection's pending request queue while the connection is in state 2. Under
 * the connection's lock, each request is moved from pendingRequests into activeRequests by its id
 * and given a 30-second RequestTimeout. Outside the lock, the request is packed into a Message and
 * sent through the service Messenger, or through the legacy messenger when there is none. An empty
 * queue calls unbindIfIdle and ends the run, and a RemoteException on send calls fail(2, message)
 * on the connection.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.TimeUnit;

/**
 * Processes MessengerIpcClient's request queue.
 */
public final class IpcQueueDrainer implements Runnable {
    public final MessengerConnection client;

    public IpcQueueDrainer(MessengerConnection client) {
        this.client = client;
    }

    @Override
    public final void run() {
        while (true) {
            MessengerRequest request;
            // The state check, dequeue, registration and timeout scheduling all happen under the
            // connection lock. Other threads that synchronize on the same connection therefore
            // never see a request that has left the queue but is not yet registered.
            synchronized (this.client) {
                // Any state other than 2 stops draining and leaves the remaining requests queued.
                if (this.client.state != 2) {
                    return;
                }
                if (this.client.pendingRequests.isEmpty()) {
                    this.client.unbindIfIdle();
                    return;
                }
                MessengerRequest next = this.client.pendingRequests.poll();
                this.client.activeRequests.put(next.requestId, next);
                // The timeout is scheduled before the send, so it is armed even when the send is
                // slow or fails.
                this.client.ipcClient.executor.schedule(new RequestTimeout(this.client, next), 30, TimeUnit.SECONDS);
                request = next;
            }
            if (Log.isLoggable("MessengerIpcClient", 3)) {
                String.valueOf(request).length();
            }
            Context context = this.client.ipcClient.context;
            Messenger messenger = this.client.replyMessenger;
            // The message is built and sent outside the lock, so the IPC call does not block other
            // users of the connection. arg1 carries the request id and replyTo the connection's
            // reply messenger.
            Message obtain = Message.obtain();
            obtain.what = request.what;
            obtain.arg1 = request.requestId;
            obtain.replyTo = messenger;
            // The data Bundle wraps the request payload together with the oneWay flag and the
            // sending package name.
            Bundle bundle = new Bundle();
            bundle.putBoolean("oneWay", request.isOneWay());
            bundle.putString("pkg", context.getPackageName());
            bundle.putBundle("data", request.data);
            obtain.setData(bundle);
            try {
                MessengerHolder holder = this.client.serviceMessenger;
                // The Messenger is preferred and the legacy messenger is used only when it is
                // null. If both are null, an IllegalStateException is thrown, which this catch
                // does not handle.
                Messenger target = holder.messenger;
                if (target != null) {
                    target.send(obtain);
                } else {
                    LegacyMessenger legacyMessenger = holder.legacyMessenger;
                    if (legacyMessenger == null) {
                        throw new IllegalStateException("Both messengers are null");
                    }
                    legacyMessenger.send(obtain);
                }
            } catch (RemoteException e) {
                // After a failed send the loop continues, and the next pass re-checks the state
                // under the lock.
                this.client.fail(2, e.getMessage());
            }
        }
    }
}
