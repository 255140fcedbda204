/*
 * Screens extend this to share a navigator built for the activity, analytics calls passed straight
 * to FirebaseTracker, and helpers that show or hide a progress view.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/** Base of every screen: the navigator for this activity and screen tracking. */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Resolved lazily by Koin on first use, with this activity as its parameter.
     */
    val navigator: Navigator by inject { parametersOf(this) }

    private val firebaseTracker: FirebaseTracker by inject()

    fun trackScreen(screenName: String) = firebaseTracker.trackScreen(screenName)

    fun trackEvent(category: String, action: String, label: String) =
        firebaseTracker.trackEvent(category, action, label)

    fun showProgress(view: View) { view.visibility = View.VISIBLE }

    fun hideProgress(view: View) { view.visibility = View.GONE }
}
