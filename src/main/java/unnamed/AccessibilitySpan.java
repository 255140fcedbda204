/*
 * Clickable text span that, on click, packs its spanId into a Bundle and asks the helper's info
 * object to perform the stored action with those arguments.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilitySpan extends ClickableSpan {

    public final int spanId;

    public final AccessibilityHelper helper;

    public final int action;

    public AccessibilitySpan(int spanId, AccessibilityHelper helper, int action) {
        this.spanId = spanId;
        this.helper = helper;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        Bundle arguments = new Bundle();
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        helper.info.performAction(action, arguments);
    }
}
