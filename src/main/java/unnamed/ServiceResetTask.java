/*
 * Task whose execute starts the owner's connected service with a null Bundle; scheduling comes
 * from the TaskScheduler base.
 */
package unnamed;

import android.os.Bundle;

public final class ServiceResetTask extends TaskBase {
    public final ServiceOwner owner;

    public ServiceResetTask(ServiceOwner serviceOwner, TaskScheduler taskManager) {
        super(taskManager);
        this.owner = serviceOwner;
    }

    @Override
    public final void execute() {
        owner.connection.service.start((Bundle) null);
    }
}
