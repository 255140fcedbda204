package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.appbar.AppBarLayout

class AppBarOffsetListener(val fragment: InfoDeskFragment) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // appBarScrollRange of -1 means unset; it is filled once with the full scroll range, so
        // later range changes are ignored.
        if (fragment.appBarScrollRange == -1) {
            fragment.appBarScrollRange = appBarLayout.totalScrollRange
        }

        // Less than 450 px of the app bar left visible
        if (fragment.appBarScrollRange + verticalOffset < 450) {
            (fragment.activity as AppCompatActivity).hideTitle()
        } else {
            (fragment.activity as AppCompatActivity).showTitle()
        }
    }
}
