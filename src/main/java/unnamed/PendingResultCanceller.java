/*
 * On a connection failure, completes the held pending result with Status(8) and ignores the
 * failure's own ConnectionResult. The held result must be a BasePendingResult, or the cast throws.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultCanceller implements CompletionCallback.FailedListener {
    public final PendingStatusResult result;

    public PendingResultCanceller(PendingStatusResult pendingStatusResult) {
        this.result = pendingStatusResult;
    }

    @Override
    public final void onFailure(ConnectionResult connectionResult) {
        ((BasePendingResult) this.result).setResult(new Status(8));
    }
}
