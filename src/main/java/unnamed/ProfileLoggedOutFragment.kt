/*
 * Shows the profile screen for a signed-out user and reacts to the collapsing app bar.
 * onOffsetChanged turns the bar's scroll into a ratio from 0 to 1 and checks it against two
 * thresholds. At 0.5 the full profile info fades out, and at 0.6 the compact collapsed info fades
 * in and the status bar switches to its collapsed look. Each change reverses below its threshold.
 * The collapsed and profileInfoVisible flags record which side the ratio is on, so each fade
 * starts only once per crossing.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.elvera.azil.R
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class ProfileLoggedOutFragment : AnalyticsFragment(), AppBarLayout.OnOffsetChangedListener {

    private var collapsed = false
    private var profileInfoVisible = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_profile_logged_out, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppBarLayout>(ViewIds.appBar).addOnOffsetChangedListener(this)
        // Hides the collapsed info at once with a zero-length fade, so the screen opens in the
        // expanded look that the false collapsed flag assumes.
        requireView().findViewById<LinearLayout>(ViewIds.collapsedProfileInfo)
            .fade(0,
                View.INVISIBLE
            )

        requireView().findViewById<ImageView>(ViewIds.settingsAction).setOnThrottledClickListener(1000) {
            appNavigator.openSettings(this)
        }

        requireView().findViewById<CardView>(ViewIds.profileSponsor).setOnThrottledClickListener(1000) {
            appNavigator.openSection(FutureFeature.SPONSORS)
        }

        requireView().findViewById<CardView>(ViewIds.profileRegister).setOnThrottledClickListener(1000) {
            appNavigator.openLogin()
        }

        requireView().findViewById<View>(ViewIds.profileFavorites).setOnThrottledClickListener(1000) {
            appNavigator.openMyPets(this)
        }

    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // This is the scrolled distance over the full range. For example, a verticalOffset of -220
        // with a totalScrollRange of 400 gives 0.55, which hides the profile info but keeps the
        // collapsed info hidden until 0.6.
        val offset: Float = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
        if (offset >= 0.5f) {
            if (profileInfoVisible) {
                requireView().findViewById<LinearLayout>(ViewIds.profileInfoContainer)
                    .fade(200,
                        View.INVISIBLE
                    )
                profileInfoVisible = false
            }
        } else if (!profileInfoVisible) {
            requireView().findViewById<LinearLayout>(ViewIds.profileInfoContainer)
                .fade(200,
                    View.VISIBLE
                )
            profileInfoVisible = true
        }

        if (offset >= 0.6f) {
            if (!collapsed) {
                requireView().findViewById<LinearLayout>(ViewIds.collapsedProfileInfo)
                    .fade(200,
                        View.VISIBLE
                    )
                ViewUtils.setCollapsedStatusBar(activity as AppCompatActivity)
                collapsed = true
            }
        } else if (collapsed) {
            requireView().findViewById<LinearLayout>(ViewIds.collapsedProfileInfo)
                .fade(200,
                    View.INVISIBLE
                )
            ViewUtils.setExpandedStatusBar(activity as AppCompatActivity)
            collapsed = false
        }
    }

    /**
     * Only alpha is animated here. The visibility argument just picks the direction, and fillAfter
     * holds the final alpha, so the view's actual visibility is not changed and it keeps its space
     * in the layout.
     */
    private fun View.fade(duration: Long, visibility: Int) {
        val anim = if (visibility == View.VISIBLE) AlphaAnimation(0f, 1f) else AlphaAnimation(1f, 0f)
        anim.duration = duration
        anim.fillAfter = true
        startAnimation(anim)
    }
}
