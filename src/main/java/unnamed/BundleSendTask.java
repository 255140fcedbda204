/*
 * Bundles data for one app id on the measurement manager. It first makes sure the manager is
 * started and running on its own thread. It then checks whether the service is available. If not,
 * it answers the callback at once with an empty byte array. Otherwise it queues a
 * BundleUploadRunnable that carries the request, the app id and the callback.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class BundleSendTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final ResultCallback callback;
    public final BundleRequest request;

    public final String appId;

    public BundleSendTask(AppMeasurementDynamiteService service, ResultCallback callback, BundleRequest bundleRequest, String appId) {
        this.service = service;
        this.callback = callback;
        this.request = bundleRequest;
        this.appId = appId;
    }

    @Override
    public final void run() {
        MeasurementManager service = this.service.a.getMeasurementManager();
        ResultCallback callback = this.callback;
        BundleRequest request = this.request;
        String appId = this.appId;
        service.ensureStarted();
        service.verifyThread();
        ServiceState serviceState = service.getServiceState();
        if (serviceState == null) {
            throw null;
        }
        // A nonzero check result counts as unavailable. The callback still gets an answer, an
        // empty array, without any work being queued.
        if (AvailabilityChecker.instance.check(serviceState.host.context, 12451000) != 0) {
            service.getLogger().warning.log("Not bundling data. Service unavailable or out of date");
            service.getServiceState().deliver(callback, new byte[0]);
        } else {
            // The upload is handed off to the manager instead of running inline, so this task
            // returns as soon as the work is queued.
            service.submit(new BundleUploadRunnable(service, request, appId, callback));
        }
    }
}
