/*
 * Completion callback that ignores the result and passes its latch to FirebaseInstanceId.a,
 * whatever the outcome.
 */
package unnamed;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.CountDownLatch;

public final class InstanceIdCompleteListener implements CloseListener {
    public final CountDownLatch latch;

    @Override
    public final void onComplete(ResultSnapshot result) {
        FirebaseInstanceId.a(latch);
    }

    public InstanceIdCompleteListener(CountDownLatch latch) {
        this.latch = latch;
    }
}
