/*
 * Positions and sizes a circular avatar inside a CoordinatorLayout by tracking one sibling view,
 * the dependency with id dependantView. On the first dependency change it caches start and end
 * coordinates and sizes from the current layout and from dimension resources. On every change it
 * then interpolates the avatar's position and size by how far the dependency has moved toward the
 * status bar.
 */
package com.elvera.azil.ui.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.elvera.azil.R
import de.hdodenhof.circleimageview.CircleImageView

class AvatarImageBehavior(private val mContext: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<CircleImageView>() {

    /**
     * Avatar size in pixels at the collapsed end of the interpolation.
     */
    private val finalSize: Int =
        mContext.resources.getDimensionPixelSize(R.dimen.avatar_final_size)
    private val imageMargin: Int =
        mContext.resources.getDimensionPixelSize(R.dimen.avatar_image_margin)
    private val toolbarHeight: Int =
        mContext.resources.getDimensionPixelSize(R.dimen.profile_toolbar_height)

    /**
     * These fields use 0 to mean "not yet measured" and are filled lazily on the first dependency
     * change, so a value that genuinely computes to 0 is measured again on later calls.
     */
    private var startY = 0
    private var endY = 0
    private var startSize = 0
    private var endSize = 0
    private var startX = 0
    private var endX = 0
    private var dependencyCenterY = 0f

    /**
     * Reads the platform status_bar_height dimension and returns 0 when the resource id lookup
     * finds nothing.
     */
    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId =
            mContext.resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
        if (resourceId > 0) {
            result = mContext.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }


    override fun layoutDependsOn(parent: CoordinatorLayout, child: CircleImageView, dependency: View): Boolean {
        return dependency.id == R.id.dependantView
    }

    // Moves and shrinks the avatar between its expanded and collapsed positions as the dependency scrolls.
    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: CircleImageView,
        dependency: View
    ): Boolean {
        if (startY == 0) {
            startY = dependency.y.toInt()
        }
        if (endY == 0) {
            // The dependency.height/2 terms cancel, so this is (statusBar + toolbarHeight)/2; for
            // example, 24 and 56 give a vertical centre target of 40.
            endY =
                (getStatusBarHeight() + dependency.height / 2 + (toolbarHeight - dependency.height / 2)) / 2
        }
        if (startSize == 0) {
            startSize = child.height
        }
        if (endSize == 0) {
            endSize = finalSize
        }
        if (startX == 0) {
            startX = child.x.toInt() + child.width / 2 - imageMargin * 3 / 4
        }
        if (endX == 0) {
            endX = imageMargin + endSize / 2
        }
        if (dependencyCenterY == 0f) {
            dependencyCenterY = dependency.y + (dependency.height / 2)
        }

        val maxScrollDistance = (dependencyCenterY - getStatusBarHeight()).toInt()
        // Fraction of the scroll range remaining: 1 leaves the avatar at its start position and
        // size, and 0 moves its centre to (endX, endY) at finalSize.
        val currentPercentage = (dependency.y / maxScrollDistance)

        val difY = (startY - endY) * (1 - currentPercentage) + child.height / 2
        val difX = (startX - endX) * (1 - currentPercentage) + child.width / 2
        val scaleFactor = (startSize - endSize) * (1 - currentPercentage)

        child.y = startY - difY
        child.x = startX - difX

        val params = child.layoutParams as CoordinatorLayout.LayoutParams
        params.height = (startSize - scaleFactor).toInt()
        params.width = (startSize - scaleFactor).toInt()

        child.layoutParams = params
        return true
    }
}
