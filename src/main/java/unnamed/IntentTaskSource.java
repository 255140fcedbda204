/*
 * Pairs an intent with a fresh void result holder, which complete resolves with a null result.
 */
package unnamed;

import android.content.Intent;

public final class IntentTaskSource {
    public final ResultHolder<Void> completionSource;
    public final Intent intent;

    public IntentTaskSource(Intent intent) {
        this.completionSource = new ResultHolder<Void>();
        this.intent = intent;
    }

    public final void complete() {
        this.completionSource.setResult((Void) null);
    }
}
