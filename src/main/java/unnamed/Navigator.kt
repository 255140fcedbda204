package unnamed

import androidx.fragment.app.FragmentActivity
import com.elvera.domain.model.policy.PolicyData

/** Opens the app's screens from the activity it was created for. */
class Navigator(var activity: FragmentActivity?) {

    fun showTerms(policyData: PolicyData) {
        TODO("the terms screen joins the build with its issue")
    }

    fun close() {
        activity?.finish()
    }

    fun openMain() {
        TODO("the main screen joins the build with its issue")
    }

    fun onboarding() {
        TODO("onboarding joins the build with its issue")
    }

    fun openNewsDetails(newsItemId: String) {
        TODO("post details join the build with their issue")
    }
}
