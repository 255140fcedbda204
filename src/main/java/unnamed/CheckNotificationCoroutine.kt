/*
 * Invoking it with any scope calls checkIsOnboarded on the splash activity it holds.
 */
package unnamed

import com.elvera.azil.ui.splash.view.SplashActivity
import kotlinx.coroutines.CoroutineScope

class CheckNotificationCoroutine(val activity: SplashActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.checkIsOnboarded()
    }
}
