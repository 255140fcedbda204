/*
 * Callback whose four overridden operations each throw UnsupportedOperationException carrying the
 * message given at construction, so any use fails with that text.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public class UnsupportedPendingResult extends CompletionCallback {
    public final String message;

    public UnsupportedPendingResult(String s) {
        this.message = s;
    }

    @Override
    public ConnectionResult getResult() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public PendingOperation<Status> getPendingResult() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public void cancel() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public void setResultListener() {
        throw new UnsupportedOperationException(this.message);
    }
}
