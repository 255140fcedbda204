/*
 * Each call builds a parameter bundle or user property and hands it to the FirebaseAnalytics
 * instance it was given.
 */
package unnamed

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Sends the screens and events that the screens report to Firebase Analytics. */
class FirebaseTracker(private val analytics: FirebaseAnalytics) {

    fun trackScreen(screenName: String) {
        analytics.logEvent("screen_view", Bundle().apply {
            putString("screen_name", screenName)
        })
    }

    fun trackEvent(category: String, action: String, label: String) {
        // The category becomes the event's name, with action stored as the item category and label
        // as the item name.
        analytics.logEvent(category, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, action)
            putString(FirebaseAnalytics.Param.ITEM_NAME, label)
        })
    }

    fun setUserId(userId: String) = analytics.setUserId(userId)

    fun setEmail(email: String) = analytics.setUserProperty("email", email)

    fun setName(name: String) = analytics.setUserProperty("name", name)
}
