package unnamed;

import android.view.View;

import com.elvera.azil.ui.profile.view.forgotpassword.ForgotPasswordActivity;

/**
 * Shared debounced click handler; id 0 sends the reset request, id 1 closes the screen. Any other
 * id throws.
 */
public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final int id;
    public final long debounceMillis;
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
                throw null;
            }
            // A click counts only once more than debounceMillis has passed since the last accepted
            // one; the timestamp updates only on accepted clicks.
            if (System.currentTimeMillis() > ((MutableLong) this.lastClick).value + this.debounceMillis) {
                ((ForgotPasswordActivity) this.target).finish();
                ((MutableLong) this.lastClick).value = System.currentTimeMillis();
            }
            return;
        }

        if (System.currentTimeMillis() > ((MutableLong) this.lastClick).value + this.debounceMillis) {
            ForgotPasswordViewModel viewModel = ForgotPasswordActivity.viewModelOf((ForgotPasswordActivity) this.target);
            if (viewModel == null) {
                throw null;
            }
            // The send coroutine runs on the main dispatcher inside the view model scope, so it is
            // cancelled with the view model.
            ExecutionContext main = new CoroutineDispatchers().getMain2();
            CoroutineBuilders.launch(TypefaceUtilsKt.viewModelScope(viewModel), main, null, new ForgotPasswordSendCoroutine(null, viewModel), 2, null);

            ((MutableLong) this.lastClick).value = System.currentTimeMillis();
        }
    }
}
