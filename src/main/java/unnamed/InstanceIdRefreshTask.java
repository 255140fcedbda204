/*
 * Runnable that, when run, calls e() on the given FirebaseInstanceId only if a() on its i field
 * returns true; nothing happens otherwise.
 */
package unnamed;

import com.google.firebase.iid.FirebaseInstanceId;

public final class InstanceIdRefreshTask implements Runnable {

    public final FirebaseInstanceId instanceId;

    public InstanceIdRefreshTask(FirebaseInstanceId firebaseInstanceId) {
        instanceId = firebaseInstanceId;
    }

    public final void run() {
        FirebaseInstanceId firebaseInstanceId = instanceId;
        if (firebaseInstanceId.i.a()) {
            firebaseInstanceId.e();
        }
    }
}
