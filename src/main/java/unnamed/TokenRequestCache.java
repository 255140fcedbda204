/*
 * Deduplicates concurrent instance-ID token requests keyed by a pair of strings. While a request
 * is pending, callers with the same pair get the same result object. A new request sends an RPC,
 * handles success on the instance ID executor, and chains RemoveRequestListener on this cache's
 * executor. removeRequest drops the entry under the same lock, so a later call for that pair
 * starts afresh.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Map;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class TokenRequestCache {
    /**
     * Both methods touch this map only while holding this instance's lock.
     */
    @GuardedBy("this")
    public final Map<Pair<String, String>, ResultSnapshot<TokenResult>> pendingRequests = new SmallArrayMap<>();
    public final Executor executor;

    public TokenRequestCache(Executor executor) {
        this.executor = executor;
    }

    public final synchronized ResultSnapshot<TokenResult> fetchInstanceToken(String str, String str2, TokenRequest tokenRequest) {
        Pair pair = new Pair<>(str, str2);
        ResultSnapshot<TokenResult> resultSnapshot = this.pendingRequests.get(pair);
        if (resultSnapshot != null) {
            if (Log.isLoggable("FirebaseInstanceId", 3)) {
                String.valueOf(pair).length();
            }
            return resultSnapshot;
        }
        if (Log.isLoggable("FirebaseInstanceId", 3)) {
            String.valueOf(pair).length();
        }
        FirebaseInstanceId firebaseInstanceId = tokenRequest.firebaseInstanceId;
        String instanceId = tokenRequest.instanceId;
        String senderId = tokenRequest.senderId;
        String scope = tokenRequest.scope;
        InstanceIdRpc rpc = firebaseInstanceId.rpc;
        ResultSnapshot newRequest = rpc.extractResponse(rpc.sendRequest(instanceId, senderId, scope, new Bundle())).onSuccessTask(firebaseInstanceId.executor, new TokenSuccessHandler(firebaseInstanceId, senderId, scope, instanceId)).continueWithTask(this.executor, new RemoveRequestListener(this, pair));
        // The new request is stored before returning, all under the lock, so a second caller for
        // the same pair finds it.
        this.pendingRequests.put(pair, newRequest);
        return newRequest;
    }

    /**
     * Returns the result unchanged, so a task continuation can pass it along.
     */
    public final ResultSnapshot removeRequest(Pair pair, ResultSnapshot resultSnapshot) {
        synchronized (this) {
            this.pendingRequests.remove(pair);
            return resultSnapshot;
        }
    }
}
