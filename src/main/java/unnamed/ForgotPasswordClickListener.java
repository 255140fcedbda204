/*
 * Click listener whose behavior is chosen by id: 1 closes the forgot-password activity and 0
 * starts sending the request through ForgotPasswordSendCoroutineKt.send. Both branches are
 * debounced with a Kotlin LongRef holding the time of the last accepted click.
 */
package unnamed;

import android.view.View;

import com.elvera.azil.ui.profile.view.forgotpassword.ForgotPasswordActivity;

import kotlin.jvm.internal.Ref.LongRef;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final int id;
    public final long debounceMillis;
    /**
     * Must be a LongRef; listeners built with the same instance debounce against each other's
     * clicks.
     */
    public final Object lastClick;

    public final Object target;

    public ForgotPasswordClickListener(int id, long j, Object obj, Object obj2) {
        this.id = id;
        this.debounceMillis = j;

        this.lastClick = obj;
        this.target = obj2;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                // Any id other than 0 or 1 throws NullPointerException.
                throw null;
            }
            // A click counts only once more than debounceMillis has passed since the last accepted
            // one; an ignored click leaves the timestamp unchanged.
            if (System.currentTimeMillis() > ((LongRef) this.lastClick).element + this.debounceMillis) {
                ((ForgotPasswordActivity) this.target).finish();
                ((LongRef) this.lastClick).element = System.currentTimeMillis();
            }
            return;
        }

        if (System.currentTimeMillis() > ((LongRef) this.lastClick).element + this.debounceMillis) {
            ForgotPasswordViewModel viewModel = ForgotPasswordActivity.viewModelOf((ForgotPasswordActivity) this.target);
            // A null view model throws before send runs, and the timestamp is then not updated.
            if (viewModel == null) {
                throw null;
            }
            ForgotPasswordSendCoroutineKt.send(viewModel);

            ((LongRef) this.lastClick).element = System.currentTimeMillis();
        }
    }
}
