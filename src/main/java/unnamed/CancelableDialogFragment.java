/*
 * Shows whatever Dialog a caller has put in the public dialog field and passes cancellation on to
 * an optional listener. The dialog should be set before the fragment creates its dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class CancelableDialogFragment extends BaseDialogFragment {

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		if (cancelListener != null) {
			cancelListener.onCancel(dialogInterface);
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		if (dialog == null) {
			// Turning off dialog mode keeps the null return below from being used as a dialog to
			// show.
			setShowsDialog(false);
		}

		return dialog;
	}

	@Override
	public void show(FragmentManager fragmentManager, String str) {
		super.show(fragmentManager, str);
	}

	// ------------------------------------------------------------------------
	// FIELDS

	public Dialog dialog = null;
	public DialogInterface.OnCancelListener cancelListener = null;
}
