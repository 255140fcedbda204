/*
 * Turns a click on a delete control into a confirmation dialog whose confirm button deletes the
 * account through the activity's view model. A click counts only when more than intervalMs has
 * passed since the time held in clickTime, and that time is rewritten after each accepted click.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.elvera.azil.R;
import com.elvera.azil.ui.profile.view.editprofile.EditProfileActivity;

import java.util.Arrays;
import java.util.Locale;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;

public final class DebouncedDeleteClickListener implements View.OnClickListener {
    /**
     * Holds the last accepted click time in epoch milliseconds, in a LongRef so the holder passed
     * in sees each update.
     */
    public final LongRef clickTime;
    public final long intervalMs;
    public final EditProfileActivity activity;

    @Override
    public final void onClick(View it) {
        // The comparison is strict: with intervalMs 1000 and a last click at 5000, a click at 6000
        // is dropped and one at 6001 opens the dialog.
        if (System.currentTimeMillis() > this.clickTime.element + this.intervalMs) {
            // Runs once the user confirms the dialog: deletes the account in the view model's scope
            final class DeleteAccountAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    // The view model is looked up when the user confirms, not when the click
                    // arrives.
                    EditProfileActivity.getViewModelFor(DebouncedDeleteClickListener.this.activity).deleteAccount();
                    return Unit.INSTANCE;
                }

                public DeleteAccountAction() {
                    super(0);
                }
            }
            DebouncedDeleteClickListener.showDeleteAccountDialog(new DeleteAccountAction(), activity);
            // The time is stamped after the dialog is shown, so the quiet window runs from this
            // click.
            this.clickTime.element = System.currentTimeMillis();
        }

    }
    static void showDeleteAccountDialog(Function0 deleteAction, Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "$this$showDeleteAccountDialog");
            throw null;
        } else {
            // The dialog is not cancelable, so only its two buttons close it. The message resource
            // is used as a format pattern with the default locale and no arguments.
            AlertDialog.Builder builder = (new AlertDialog.Builder(context)).setCancelable(false);
            Locale locale = Locale.getDefault();
            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
            Object[] args = new Object[0];
            String message = context.getString(R.string.delete_profile_modal_message);
            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.delete_profile_modal_message)");
            message = String.format(locale, message, Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(message, "java.lang.String.format(locale, format, *args)");
            builder = builder.setMessage(message).setPositiveButton(R.string.delete_profile_modal_message_confirm, new ConfirmDialogClickListener(deleteAction)).setNegativeButton(R.string.delete_profile_modal_message_cancel, DismissDialogClickListener.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(builder, "AlertDialog.Builder(this…, _ -> dialog.dismiss() }");
            builder.create().show();
        }
    }

    public DebouncedDeleteClickListener(LongRef clickTime, long intervalMs, EditProfileActivity activity) {
        this.clickTime = clickTime;
        this.intervalMs = intervalMs;
        this.activity = activity;
    }
}
