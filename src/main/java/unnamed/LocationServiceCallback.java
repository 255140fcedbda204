/*
 * Binder interface for location updates: two overloads add updates, one removes them and one
 * switches mock mode.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IInterface;

public interface LocationServiceCallback extends IInterface {
    void addUpdates(LocationRequestData request, PendingIntent pendingIntent, ResultListener listener);

    void addUpdates(LocationUpdateData locationUpdateData);

    void removeUpdates(RemovalData data);

    void setMockMode(boolean mockMode);
}
