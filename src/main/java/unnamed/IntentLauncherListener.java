/*
 * Keeps the context and intent given at construction, and each click starts that same intent
 * object again.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Starts the given intent on click; a missing target activity is ignored.
 */
public final class IntentLauncherListener implements View.OnClickListener {

    public final Intent intent;
    public final Context context;

    public IntentLauncherListener(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void onClick(View v) {
        try {
            // Exceptions other than ActivityNotFoundException, such as a SecurityException, still
            // propagate out of onClick.
            context.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
        }
    }
}
