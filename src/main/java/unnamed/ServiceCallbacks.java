/*
 * Binder interface with a single callback that receives a Request.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceCallbacks extends IInterface {
    void notifyResult(Request request);
}
