package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.elvera.azil.ui.feed.addstory.view.activity.AddStoryActivity
import com.elvera.azil.ui.feed.allstories.view.activity.NewsDetailsActivity
import com.elvera.azil.ui.futurefeature.view.activity.FutureFeatureActivity
import com.elvera.domain.model.newsfeed.NewsItem
import com.elvera.azil.ui.termsandpolicy.view.TermsAndPolicyActivity
import com.elvera.domain.model.policy.PolicyData

/** Opens the app's screens from the activity it was created for. */
class Navigator(@JvmField var activity: FragmentActivity?) {

    /** The new terms for the user to accept; the splash goes on when they are accepted. */
    fun showTerms(policyData: PolicyData) {
        activity?.startActivityForResult(Intent(activity, TermsAndPolicyActivity::class.java)
            .putExtra(TermsAndPolicyActivity.EXTRA_POLICY_DATA, policyData), REQUEST_TERMS)
    }

    fun close() {
        activity?.finish()
    }

    fun openMain() = start(".ui.main.view.MainActivity")

    fun onboarding() = start(".ui.onboarding.view.OnboardingActivity")

    /** Onboarding skipped: the main screen as usual. */
    fun closeOnboarding() = openMain()

    /** An info desk section that is coming soon, with a link to its page. */
    fun openSection(feature: FutureFeature) {
        activity?.startActivity(Intent(activity, FutureFeatureActivity::class.java).putExtra("feature_type", feature))
    }

    /** The post that a notification told of. */
    fun openNewsDetails(newsItemId: String) = activity?.startActivity(Intent(activity, NewsDetailsActivity::class.java).apply {
        putExtra("postId", newsItemId).putExtra("isFromNotification", true)
    })

    /** A post's details, scrolled to its comments when asked. */
    fun openNewsItem(post: NewsItem, showComments: Boolean = false) = activity?.startActivity(Intent(activity, NewsDetailsActivity::class.java).apply {
        putExtra("post", post).putExtra("shouldScrollToTheComments", showComments)
    })

    /** The create-post screen, answering the fragment (request 101). */
    fun navigateToBook(fragment: Fragment) {
        fragment.startActivityForResult(Intent(fragment.requireContext(), AddStoryActivity::class.java), 101)
    }

    fun openLogin() = start(".ui.authorization.view.activity.AuthorizationActivity")

    // screens named until their classes join the build
    private fun start(name: String, extras: Intent.() -> Unit = {}) {
        val activity = activity ?: return
        activity.startActivity(Intent().setClassName(activity, activity.packageName + name).apply(extras))
    }

    companion object {
        /** SplashActivity waits for this request's answer. */
        const val REQUEST_TERMS = 119
    }
}
