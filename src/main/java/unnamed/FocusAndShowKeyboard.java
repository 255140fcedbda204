/*
 * Runnable that focuses an EditText and, only if focus was granted, asks the input method service
 * to show the soft keyboard for it.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.elvera.azil.App;

public final class FocusAndShowKeyboard implements Runnable {

    public final EditText editText;

    @Override
    public final void run() {
        if (this.editText.requestFocus()) {
            // The service is fetched through the App instance, not the view's context. A missing
            // service or one of another type becomes null, and then the keyboard request is
            // skipped.
            Object systemService = App.getInstance().getSystemService("input_method");
            if (!(systemService instanceof InputMethodManager)) {
                systemService = null;
            }
            InputMethodManager inputMethodManager = (InputMethodManager) systemService;
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(this.editText, 1);
            }
        }
    }

    public FocusAndShowKeyboard(EditText editText) {
        this.editText = editText;
    }
}
