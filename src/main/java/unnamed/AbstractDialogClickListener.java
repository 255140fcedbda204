/*
 * Dialog button listener that runs the subclass's performAction, ignores
 * ActivityNotFoundException, and always dismisses the dialog through finally, even when the action
 * throws.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;

public abstract class AbstractDialogClickListener implements DialogInterface.OnClickListener {
    public abstract void performAction();

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            this.performAction();
        } catch (ActivityNotFoundException ignored) {

        } finally {
            dialogInterface.dismiss();
        }
    }
}
