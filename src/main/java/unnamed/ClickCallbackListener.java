/*
 * Adapts a Kotlin no-argument function to a dialog click listener: every click, whatever button or
 * item it came from, just invokes the stored callback.
 */
package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class ClickCallbackListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        callback.invoke();
    }

    public ClickCallbackListener(Function0 callback) {
        this.callback = callback;
    }

    public final Function0 callback;
}
