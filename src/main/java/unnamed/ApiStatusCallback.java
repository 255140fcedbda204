/*
 * Completes a CompletionSource with a Status built from the integer result code. The source must
 * actually be a StatusResultHolder, because onResult casts it before calling setResult.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ApiStatusCallback extends BaseResultCallback {
    public final CompletionSource<Status> completionSource;

    public ApiStatusCallback(CompletionSource<Status> completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onResult(int code) {
        CompletionSource<Status> completionSource = this.completionSource;
        Status status = new Status(1, code, null, null);
        ((StatusResultHolder) completionSource).setResult((Object) status);
    }
}
