/*
 * Sends a conditional user property to the measurement service as a Runnable. If no service is
 * connected, it logs an error and discards the data. With hasPayload set, it delegates to the
 * manager's send and passes null instead of the property when clearPayload is also set. Otherwise
 * it calls the service directly and uses the callback overload only when propertyInfo's name is
 * empty. After any attempt with a service present, it calls onServiceUsed.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

public final class ConditionalPropertyTask implements Runnable {
    public final Presenter measurementManager;
    public final boolean hasPayload;
    public final boolean clearPayload;
    public final ConditionalProperty property;
    public final PropertyCallback callback;
    public final ConditionalProperty propertyInfo;

    public ConditionalPropertyTask(Presenter manager, boolean hasPayload, boolean clearPayload, ConditionalProperty property, PropertyCallback callback, ConditionalProperty propertyInfo) {
        this.measurementManager = manager;
        this.hasPayload = hasPayload;
        this.clearPayload = clearPayload;
        this.property = property;
        this.callback = callback;
        this.propertyInfo = propertyInfo;
    }

    public final void run() {
        MeasurementService service = this.measurementManager.service;
        // A missing service ends the task early, so onServiceUsed is not called.
        if (service == null) {
            this.measurementManager.getMonitor().error.log("Discarding data. Failed to send conditional user property to service");
            return;
        }
        if (this.hasPayload) {
            this.measurementManager.send(service, this.clearPayload ? null : this.property, this.callback);
        } else {
            try {
                if (TextUtils.isEmpty(this.propertyInfo.name)) {
                    service.sendConditionalProperty(this.property, this.callback);
                } else {
                    service.sendConditionalProperty(this.property);
                }
            } catch (RemoteException e) {
                this.measurementManager.getMonitor().error.log("Failed to send conditional user property to the service", e);
            }
        }
        this.measurementManager.onServiceUsed();
    }
}
