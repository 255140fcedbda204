/*
 * Switches the pet details screen between two looks as its app bar scrolls. When the bar is fully
 * collapsed, the name and back icon turn primary-coloured and the status bar turns light.
 * Otherwise they turn white over a transparent status bar. Each offset change reapplies one
 * branch.
 */
package unnamed;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.elvera.azil.R;
import com.elvera.azil.ui.pets.details.view.PetDetailsActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;

public final class PetDetailsAppBarListener implements AppBarLayout.OnOffsetChangedListener {
    public final PetDetailsActivity activity;

    public PetDetailsAppBarListener(PetDetailsActivity petDetailsActivity) {
        this.activity = petDetailsActivity;
    }

    /**
     * Tints the toolbar and status bar depending on whether the app bar is fully collapsed.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Taking the absolute value lets any offset match the total scroll range; with a range of
        // 300, an offset of -300 takes the collapsed branch and -299 the other.
        int abs = Math.abs(i);
        if (abs == appBarLayout.getTotalScrollRange()) {
            PetDetailsActivity.setNameColor(this.activity, R.color.primary);
            ((ImageView) activity.findCachedView(ViewIds.iconBack)).setColorFilter(ContextCompat.getColor(activity, R.color.primary), PorterDuff.Mode.SRC_IN);
            ViewUtils.applyLightStatusBar(this.activity);
        } else {
            PetDetailsActivity.setNameColor(this.activity, R.color.white);
            ((ImageView) activity.findCachedView(ViewIds.iconBack)).setColorFilter(ContextCompat.getColor(activity, R.color.white), PorterDuff.Mode.SRC_IN);
            // transparent status bar
            Activity host = this.activity;
            Window window = host.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(host, android.R.color.transparent));
            if (Build.VERSION.SDK_INT >= 23) {
                View decorView = host.getWindow().getDecorView();
                // Assigning these flags replaces every earlier flag on the decor view, so any
                // light-status-bar flag is cleared and content lays out behind the status bar.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }
}
