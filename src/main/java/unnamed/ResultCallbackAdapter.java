/*
 * Adapts a status callback to a ResultHolder of ProfileResult: each onResult call passes the
 * Status, the StatusInfo and the stored holder to ViewUtils.deliverResult.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ResultCallbackAdapter extends UnsupportedResultCallback {
    public final ResultHolder<ProfileResult> callback;

    public ResultCallbackAdapter(ResultHolder<ProfileResult> resultHolder) {
        this.callback = resultHolder;
    }

    @Override
    public final void onResult(Status status, StatusInfo statusInfo) {
        ViewUtils.deliverResult(status, statusInfo, this.callback);
    }
}
