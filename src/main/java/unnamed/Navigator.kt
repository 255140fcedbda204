package unnamed

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.elvera.azil.ui.authorization.view.activity.AuthorizationActivity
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

    /** The post that a notification told of. */
    fun openNewsDetails(newsItemId: String) = start(".ui.feed.allstories.view.activity.NewsDetailsActivity") {
        putExtra("postId", newsItemId).putExtra("isFromNotification", true)
    }

    /** The sign-in flow. */
    fun openLogin() {
        activity?.let { it.startActivity(Intent(it, AuthorizationActivity::class.java)) }
    }

    /** The user's favourite pets, answering the fragment under REQUEST_MY_PETS. */
    fun openMyPets(fragment: Fragment) {
        val context = fragment.requireContext()
        fragment.startActivityForResult(Intent().setClassName(context, context.packageName + ".ui.pets.mypets.view.MyPetsActivity"), REQUEST_MY_PETS)
    }

    /** A document (terms, privacy policy) with its title. */
    fun openDocument(title: String, content: String) {
        activity?.let { AlertDialog.Builder(it).setTitle(title).setMessage(content).setPositiveButton(android.R.string.ok, null).show() }
    }

    // screens named until their classes join the build
    private fun start(name: String, extras: Intent.() -> Unit = {}) {
        val activity = activity ?: return
        activity.startActivity(Intent().setClassName(activity, activity.packageName + name).apply(extras))
    }

    companion object {
        /** SplashActivity waits for this request's answer. */
        const val REQUEST_TERMS = 119

        const val REQUEST_MY_PETS = 121
    }
}
