/*
 * Binder interface with a single callback that receives a ResponseData result.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteResultCallback extends IInterface {
    void onResult(ResponseData responseData);
}
