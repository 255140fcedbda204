/*
 * Runnable that asks the service's host, cast to ServiceStopper, whether it can stop for the
 * stored start id. Only when the host answers true does it log the finished upload and complete
 * the wakeful intent.
 */
package unnamed;

import android.content.Intent;

/**
 * Stops or attempts to stop the service.
 */
public final class ServiceStopRunnable implements Runnable {
    public final MeasurementService service;
    public final int startId;
    public final MeasurementLogger logger;
    public final Intent intent;

    public ServiceStopRunnable(MeasurementService service, int startId, MeasurementLogger logger, Intent intent) {
        this.service = service;
        this.startId = startId;
        this.logger = logger;
        this.intent = intent;
    }

    @Override
    public final void run() {
        MeasurementService service = this.service;
        int startId = this.startId;
        MeasurementLogger logger = this.logger;
        Intent intent = this.intent;
        // A host that is not a ServiceStopper fails with ClassCastException; a false result leaves
        // the intent uncompleted and logs nothing.
        if (((ServiceStopper) service.host).stopIfIdle(startId)) {
            logger.verbose.log("Local AppMeasurementService processed last upload request. StartId", Integer.valueOf(startId));
            service.logger().verbose.log("Completed wakeful intent.");
            ((ServiceStopper) service.host).completeWakefulIntent(intent);
        }
    }
}
