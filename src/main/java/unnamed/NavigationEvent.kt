/*
 * Splash screen destinations as a closed set; only ShowTerms carries data, the policy to accept.
 */
package unnamed

import com.elvera.domain.model.policy.PolicyData

/** Where the splash screen goes next. */
sealed class NavigationEvent

class ShowTerms(val policyData: PolicyData) : NavigationEvent()

object Finish : NavigationEvent()

object OpenMain : NavigationEvent()

object OpenOnboarding : NavigationEvent()

object OpenNewsDetails : NavigationEvent()
