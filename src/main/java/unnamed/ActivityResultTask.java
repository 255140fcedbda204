/*
 * Starts the stored intent for a result from the stored activity when performAction is invoked.
 * The stored request code is passed along so the activity can match the reply to this launch.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class ActivityResultTask extends AbstractDialogClickListener {
    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    public ActivityResultTask(Intent intent, Activity activity, int requestCode) {
        super();
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void performAction() {
        Intent intent = this.intent;
        // With a null intent the action does nothing.
        if (intent != null) {
            this.activity.startActivityForResult(intent, this.requestCode);
        }
    }
}
