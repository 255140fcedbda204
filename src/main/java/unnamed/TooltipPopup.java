/*
 * Tooltip window. The constructor inflates the tooltip layout, finds its message TextView and
 * prepares WindowManager layout parameters for a translucent, wrap-content sub-panel that can be
 * neither touched nor focused. hide removes the content view from the WindowManager while it is
 * attached.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class TooltipPopup {
    public final Context context;
    public final View contentView;
    public final TextView messageView;
    public final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    public final Rect boundsRect = new Rect();
    public final int[] anchorLocation = new int[2];
    public final int[] screenLocation = new int[2];

    public TooltipPopup(Context context) {
        this.context = context;

        contentView = LayoutInflater.from(this.context).inflate(AppcompatLayouts.abc_tooltip, null);
        messageView = (TextView) contentView.findViewById(AppcompatIds.message);

        params.setTitle(TooltipPopup.class.getSimpleName());
        params.packageName = this.context.getPackageName();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.windowAnimations = AppcompatStyles.Animation_AppCompat_Tooltip;
        // With both flags set, touches pass to the windows beneath and the tooltip never takes
        // input focus.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    }

    public void hide() {
        // A null parent means the view is not in a window, where removeView would throw, so
        // calling hide when nothing is shown does nothing.
        if (contentView.getParent() == null) {
            return;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.removeView(contentView);
    }
}
