package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.elvera.azil.ui.feed.addstory.view.activity.AddStoryActivity
import com.elvera.azil.ui.feed.allstories.view.activity.NewsDetailsActivity
import com.elvera.azil.ui.futurefeature.view.activity.FutureFeatureActivity
import com.elvera.azil.ui.gallery.view.FullScreenActivity
import com.elvera.azil.ui.main.view.MainActivity
import com.elvera.azil.ui.onboarding.view.OnboardingActivity
import com.elvera.domain.model.newsfeed.NewsItem
import com.elvera.azil.ui.pets.details.view.PetDetailsActivity
import com.elvera.azil.ui.pets.mypets.view.MyPetsActivity
import androidx.appcompat.app.AlertDialog
import com.elvera.azil.ui.authorization.view.activity.AuthorizationActivity
import com.elvera.azil.ui.termsandpolicy.view.TermsAndPolicyActivity
import com.elvera.domain.model.ImagesData
import com.elvera.domain.model.policy.PolicyData

/** Opens the app's screens from the activity it was created for. */
class Navigator(@JvmField var activity: FragmentActivity?) {

    /** The new terms for the user to accept; the splash goes on when they are accepted. */
    fun showTerms(policyData: PolicyData) {
        // Every call that uses activity does nothing once it is null. The result comes back to the
        // splash under REQUEST_TERMS.
        activity?.startActivityForResult(Intent(activity, TermsAndPolicyActivity::class.java)
            .putExtra(TermsAndPolicyActivity.EXTRA_POLICY_DATA, policyData), REQUEST_TERMS)
    }

    fun close() {
        activity?.finish()
    }

    fun openMain() {
        activity?.startActivity(Intent(activity, MainActivity::class.java))
    }

    fun openOnboarding() {
        activity?.startActivity(Intent(activity, OnboardingActivity::class.java))
    }

    /** Onboarding skipped: the main screen as usual. */
    fun closeOnboarding() = openMain()

    /** A section that is coming soon, with a link to its page (none: the plain coming-soon screen). */
    fun openSection(feature: FutureFeature?) {
        // FutureFeature is an enum, so it travels as Serializable; a null feature is put all the
        // same.
        activity?.startActivity(Intent(activity, FutureFeatureActivity::class.java).putExtra("feature_type", feature))
    }

    /** The post that a notification told of. */
    fun openNewsDetails(newsItemId: String) = activity?.startActivity(Intent(activity, NewsDetailsActivity::class.java).apply {
        // Only the post's id goes, flagged as coming from a notification.
        putExtra("postId", newsItemId).putExtra("isFromNotification", true)
    })

    /** A post's details, scrolled to its comments when asked. */
    fun openNewsItem(post: NewsItem, showComments: Boolean = false) = activity?.startActivity(Intent(activity, NewsDetailsActivity::class.java).apply {
        // The whole post goes as an extra, so NewsItem has to be Parcelable or Serializable.
        putExtra("post", post).putExtra("shouldScrollToTheComments", showComments)
    })

    /** The create-post screen, answering the fragment (request 101). */
    fun openAddStory(fragment: Fragment) {
        // The result comes back to the fragment's onActivityResult, not to the activity's.
        fragment.startActivityForResult(Intent(fragment.requireContext(), AddStoryActivity::class.java), 101)
    }

    /** One of the shelter's dogs. */
    fun navigateToPet(dogId: String) {
        activity?.startActivity(Intent(activity, PetDetailsActivity::class.java).putExtra("dog_id", dogId))
    }

    /** A tab of the main screen, in place of the current task. */
    fun navigateTo(route: PetsRoute) {
        val activity = activity ?: return
        // NEW_TASK with CLEAR_TASK drops every activity in the task, so back leaves the app from
        // this tab. ALL_PETS opens with tab 1.
        activity.startActivity(MainActivity.newIntent(activity, route.tab)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /** Photos full screen, from the given one. */
    fun openGallery(images: ImagesData) {
        activity?.let { it.startActivity(FullScreenActivity.Companion.newIntent(it, images)) }
    }

    /** The user's favourite pets; the fragment hears when they ask for all pets. */
    fun openMyPets(fragment: Fragment) =
        fragment.startActivityForResult(Intent(fragment.requireContext(), MyPetsActivity::class.java), REQUEST_MY_PETS)

    /** The sign-in flow, for what needs a signed-in user. */
    fun openLogin() {
        activity?.let { it.startActivity(Intent(it, AuthorizationActivity::class.java)) }
    }

    /** A document (terms, privacy policy) with its title. */
    fun openDocument(title: String, content: String) {
        // With a null listener, OK simply closes the dialog.
        activity?.let { AlertDialog.Builder(it).setTitle(title).setMessage(content).setPositiveButton(android.R.string.ok, null).show() }
    }

    /** The profile's settings sheet over the profile tab. */
    fun openSettings(fragment: Fragment) = SettingsDialog().show(fragment.childFragmentManager, "settings")

    /** A problem report, by email to the shelter. */
    fun openReport() {
        // ACTION_SENDTO with a mailto: uri reaches only email apps; with none installed,
        // startActivity throws ActivityNotFoundException.
        activity?.let { it.startActivity(Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:" + it.getString(com.elvera.azil.R.string.report_email)))) }
    }

    companion object {
        /** SplashActivity waits for this request's answer. */
        const val REQUEST_TERMS = 119

        /**
         * The answer code for openMyPets; it must differ from the other request codes that the
         * same fragment handles.
         */
        const val REQUEST_MY_PETS = 121
    }
}

/** Where the pets screens lead: tab is MainActivity's "previous_state". */
enum class PetsRoute(val tab: Int) { ALL_PETS(1) }
