/*
 * Gets the measurement manager from the service, checks that it is not on the main thread, and
 * makes sure the service is bound. It then reads app info and posts a ServiceRunnable carrying
 * that info and the callback to the service thread.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceConnectTask implements Runnable {

    public final ServiceCallback callback;

    public final AppMeasurementDynamiteService service;

    public ServiceConnectTask(AppMeasurementDynamiteService appMeasurementDynamiteService, ServiceCallback serviceCallback) {
        this.service = appMeasurementDynamiteService;
        callback = serviceCallback;
    }

    @Override
    public final void run() {
        MeasurementManager manager = service.a.getMeasurementManager();
        ServiceCallback serviceCallback = callback;
        manager.checkNotMainThread();
        manager.ensureServiceBound();
        PropertyCallback appInfo = manager.getAppInfo(false);
        manager.runOnServiceThread(new ServiceRunnable(manager, appInfo, serviceCallback));
    }
}
