/*
 * Handles a sign-out result. It wipes the stored default account, reconnects a still-connected
 * client when h() holds for the status, passes the status to the pending result and, if requested,
 * calls the completion callback.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class SignOutCallback implements ResultCallback2 {
    public final SignInClient apiClient;
    public final PendingStatusResult resultHolder;
    /**
     * When true, callback.onComplete runs after the status has been passed on.
     */
    public final boolean revokeAfter;
    public final CompletionCallback callback;

    public SignOutCallback(SignInClient signInClient, PendingStatusResult pendingStatusResult, boolean z, CompletionCallback completionCallback) {
        this.apiClient = signInClient;
        this.resultHolder = pendingStatusResult;
        this.revokeAfter = z;
        this.callback = completionCallback;
    }

    @Override
    public final void onResult(Result2 r) {
        Status status = (Status) r;
        // Drop the stored default account and its per-account entries.
        SignInPreferences preferences = SignInPreferences.getInstance(this.apiClient.context);
        // Read before the removal, because its value names the per-account entries.
        String defaultAccount = preferences.get("defaultGoogleSignInAccount");
        preferences.remove("defaultGoogleSignInAccount");
        // An empty or absent default leaves nothing more to remove.
        if (!TextUtils.isEmpty(defaultAccount)) {
            preferences.remove(SignInPreferences.buildKey("googleSignInAccount", defaultAccount));
            preferences.remove(SignInPreferences.buildKey("googleSignInOptions", defaultAccount));
        }
        // The preference cleanup above runs for every status. Reconnecting needs h() and a
        // connected client, and it disconnects before connecting.
        if (status.h() && this.apiClient.isConnected()) {
            SignInClient signInClient = this.apiClient;
            signInClient.disconnect();
            signInClient.connect();
        }
        PendingStatusResult pendingStatusResult = this.resultHolder;
        BasePendingResult basePendingResult = (BasePendingResult) pendingStatusResult;
        // resultHolder must be a BasePendingResult, or the cast fails before the status is
        // delivered.
        basePendingResult.a((Result2) status);
        if (this.revokeAfter) {
            this.callback.onComplete();
        }
    }
}
