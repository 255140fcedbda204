/*
 * Result callback that rejects both delivery paths: receiving a primary result or status info
 * throws UnsupportedOperationException.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class UnsupportedResultCallback extends ResultCallbackBase {
    @Override
    public void deliverPrimaryResult(Status status, PrimaryResult primaryResult) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void deliverStatusInfo(Status status, StatusInfo statusInfo) {
        throw new UnsupportedOperationException();
    }
}
