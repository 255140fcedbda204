/*
 * Click handler for the story-composing screen that ignores rapid repeat taps. One class serves
 * five buttons, and the kind chosen at construction picks the action. Each handled click writes
 * the current time into the LongRef passed in. A click that arrives within intervalMs of that time
 * does nothing. Listeners built with the same LongRef therefore share one throttle window.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvera.azil.ui.feed.addstory.view.activity.AddStoryActivity;

public final class AddStoryClickListener implements View.OnClickListener {
    /**
     * Selects the action. 0 calls finish, 1 calls finishWithResult, 2 calls publishStory, 3 hides
     * the keyboard from the root layout and 4 calls openImagePicker.
     */
    public final int kind;
    public final long intervalMs;
    /**
     * A Kotlin LongRef holding the time in ms of the last handled click. It is cast on every
     * click, so passing any other type fails with a ClassCastException.
     */
    public final Object state;
    public final Object target;

    // Clicks arriving within intervalMs of the last handled click are ignored.
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The test is strictly greater. With intervalMs 500 and a stored time of 1000, a
                // click at 1500 is dropped and a click at 1501 runs.
                if (System.currentTimeMillis() > ((LongRef) this.state).element + this.intervalMs) {
                    ((AddStoryActivity) this.target).finish();
                    ((LongRef) this.state).element = System.currentTimeMillis();
                    return;
                }
                return;
            case 1:
                if (System.currentTimeMillis() > ((LongRef) this.state).element + this.intervalMs) {
                    AddStoryActivity.finishWithResult((AddStoryActivity) this.target);
                    ((LongRef) this.state).element = System.currentTimeMillis();
                    return;
                }
                return;
            case 2:
                if (System.currentTimeMillis() > ((LongRef) this.state).element + this.intervalMs) {
                    AddStoryActivity.publishStory((AddStoryActivity) this.target);
                    ((LongRef) this.state).element = System.currentTimeMillis();
                    return;
                }
                return;
            case 3:
                if (System.currentTimeMillis() > ((LongRef) this.state).element + this.intervalMs) {
                    ConstraintLayout rootLayout = (ConstraintLayout) ((AddStoryActivity) this.target).findCachedView(ViewIds.rootLayout);
                    // Fails right away, naming the expression, if the cached view lookup returned
                    // null, instead of passing null to hideKeyboard.
                    Intrinsics.checkExpressionValueIsNotNull(rootLayout, "rootLayout");
                    ViewUtils.hideKeyboard(rootLayout);
                    ((LongRef) this.state).element = System.currentTimeMillis();
                    return;
                }
                return;
            case 4:
                if (System.currentTimeMillis() > ((LongRef) this.state).element + this.intervalMs) {
                    AddStoryActivity.openImagePicker((AddStoryActivity) this.target);
                    ((LongRef) this.state).element = System.currentTimeMillis();
                    return;
                }
                return;
            default:
                // Any kind outside 0 to 4 throws a NullPointerException.
                throw null;
        }
    }

    public AddStoryClickListener(int kind, long intervalMs, Object state, Object target) {
        this.kind = kind;
        this.intervalMs = intervalMs;
        this.state = state;
        this.target = target;
    }
}
