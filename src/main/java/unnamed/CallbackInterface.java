/*
 * Binder interface with a single callback that receives service callbacks and a request.
 */
package unnamed;

import android.os.IInterface;

public interface CallbackInterface extends IInterface {
    void onCallback(ServiceCallbacks callbacks, ServiceRequest serviceRequest);
}
