/*
 * Robolectric tests for the profile tab, its settings sheet, and the password and profile editing
 * screens, run against the services that Koin supplies. The helpers build each screen: host() adds
 * a fragment to a plain activity, profile() records every state of ProfileViewModel, and
 * changePassword fills in and submits the form. signedInProfile shows a ProfileFragment after
 * sign-in, while settings and option open the sheet and find an option by its text. The tests
 * check outcomes on the server side too, through me() (UserUseCase.getMe) or trySignIn, not only
 * through what the screens show. Two tests read private ProfileViewModel fields by reflection, so
 * renaming those fields breaks them.
 */
package com.elvera.azil

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.elvera.azil.ui.authorization.view.activity.AuthorizationActivity
import com.elvera.azil.ui.profile.view.editpassword.EditPasswordActivity
import com.elvera.azil.ui.profile.view.editprofile.EditProfileActivity
import com.elvera.domain.model.Success
import com.elvera.domain.model.user.LoginData
import com.elvera.domain.model.user.UserData
import com.elvera.domain.model.user.request.SocialLoginRequest
import com.google.android.material.appbar.AppBarLayout
import com.theartofdev.edmodo.cropper.CropImageActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AvatarState
import unnamed.BottomSheetOption
import unnamed.FutureFeature
import unnamed.NewsFeedViewModel
import unnamed.ProfileFragment
import unnamed.ProfileLoggedOutFragment
import unnamed.ProfileViewModel
import unnamed.SessionExpired
import unnamed.SettingsDialog
import unnamed.SharedPrefs
import unnamed.SuccessResult
import unnamed.UserApi
import unnamed.UserUseCase
import unnamed.UsernameState
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule
    val app = AppTestRule()

    /** A tab of MainActivity, hosted in a plain activity. */
    private fun host(fragment: Fragment): AppCompatActivity {
        // Returns the activity rather than the fragment, so tests can find views and read the
        // activities started from it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    /**
     * A getter, so each access looks up the global Koin context again.
     */
    private val koin get() = KoinContextHandler.get()

    /**
     * Walks the view tree depth-first and collects the text of every TextView, including buttons
     * and input fields. Views that are neither a TextView nor a ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Fills in both fields and taps change. It returns at once, so the caller waits for the
     * outcome.
     */
    private fun changePassword(old: String, new: String): EditPasswordActivity {
        val screen = Robolectric.buildActivity(EditPasswordActivity::class.java).setup().get()
        screen.findViewById<TextView>(R.id.oldPasswordInput).text = old
        screen.findViewById<TextView>(R.id.newPasswordInput).text = new
        screen.findViewById<View>(R.id.change).performClick()
        return screen
    }

    /** The profile tab's view model, loading the signed-in user; each state it shows goes into seen. */
    private fun profile(seen: MutableList<Any> = mutableListOf()): ProfileViewModel {
        // Gets the view model through Koin, scoped to a new activity, so each call gets its own
        // instance.
        val viewModel = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().getViewModel<ProfileViewModel>()
        // The observer is registered before loadMe, so every state that loadMe posts is recorded
        // in seen.
        viewModel.profileInfoState.observeForever { seen += it }
        viewModel.loadMe()
        return viewModel
    }

    @Test
    fun theProfileShowsTheUsersNameAndPicture() {
        signIn("ana@example.com", "ana12345")
        val seen = mutableListOf<Any>()
        val viewModel = profile(seen)

        waitUntil { viewModel.events.value is SuccessResult<*> }
        // single() also checks that the name state was posted exactly once.
        assertEquals("Ana Horvat", seen.filterIsInstance<UsernameState>().single().username)
        // The last state posted is the avatar, and it carries a non-empty URL.
        assertTrue((seen.last() as AvatarState).avatarUrl.isNotEmpty())
    }

    @Test
    fun anExpiredSessionIsCleared() {
        // Stores login data for a session that, as this test expects, the profile load rejects.
        koin.get<SharedPrefs>().saveLoginData(LoginData("expired-token", "ana@example.com", "u1", "Ana", ""))
        val viewModel = profile()

        waitUntil { viewModel.profileInfoState.value == SessionExpired }
        // The rejected session also removes the stored login.
        assertFalse(koin.get<SharedPrefs>().isLoggedIn())
    }

    @Test
    fun changingThePasswordShowsTheSuccessAndTheNewPasswordSignsIn() {
        signIn("ana@example.com", "ana12345")
        val screen = changePassword("ana12345", "ana54321")

        waitUntil { screen.findViewById<View>(R.id.successLayout).visibility == View.VISIBLE }
        // Signing in with the new password proves the change reached the server.
        assertTrue(trySignIn("ana@example.com", "ana54321"))
        screen.findViewById<View>(R.id.returnButton).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aWrongCurrentPasswordIsRefused() {
        signIn("ana@example.com", "ana12345")
        val screen = changePassword("not-the-password", "ana54321")

        waitUntil { screen.getString(R.string.server_error) in texts(screen.window.decorView) }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.successLayout).visibility)
        // The old password still works, so nothing was changed.
        assertTrue(trySignIn("ana@example.com", "ana12345"))
    }

    @Test
    fun emptyFieldsShowTheirErrorsAndAShortNewPasswordIsNotSent() {
        signIn("ana@example.com", "ana12345")
        val screen = changePassword("", "")
        waitUntil { true }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.oldPasswordError).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.newPasswordError).visibility)

        // Filling in the current password is what hides its error, as checked below.
        screen.findViewById<TextView>(R.id.oldPasswordInput).text = "ana12345"
        screen.findViewById<TextView>(R.id.newPasswordInput).text = "abc"
        Thread.sleep(1100) // taps within a second of each other count once
        screen.findViewById<View>(R.id.change).performClick()
        waitUntil { screen.getString(R.string.edit_password_password_too_short_error) in texts(screen.window.decorView) }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.oldPasswordError).visibility)
        // A 3-character new password is stopped before sending, so signing in with it fails.
        assertFalse(trySignIn("ana@example.com", "abc"))
    }

    @Test
    fun theLoggedOutProfileLeadsToSignInTheFavouritesAndTheSponsors() {
        val activity = host(ProfileLoggedOutFragment())

        activity.findViewById<View>(R.id.profileRegister).performClick()
        assertEquals(AuthorizationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.findViewById<View>(R.id.profileFavorites).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.elvera.azil.ui.pets.mypets.view.MyPetsActivity", started.intent.component!!.className)
        // Only the low 16 bits are compared. A fragment's startActivityForResult puts the
        // fragment's index into the upper bits of the request code, so 121 is the fragment's own
        // code.
        assertEquals(121, started.requestCode and 0xffff)

        activity.findViewById<View>(R.id.profileSponsor).performClick()
        assertEquals(FutureFeature.SPONSORS, shadowOf(activity).nextStartedActivity.getSerializableExtra("feature_type"))
    }

    /**
     * Reads the user fresh from the server side. If getMe fails, the cast to Success throws and
     * the test fails.
     */
    private fun me() = runBlocking { (koin.get<UserUseCase>().getMe() as Success<UserData>).data }

    private fun signedInProfile(): Pair<AppCompatActivity, ProfileFragment> {
        signIn("ana@example.com", "ana12345")
        val fragment = ProfileFragment()
        val activity = host(fragment)
        waitUntil { activity.findViewById<TextView>(R.id.username).text == "Ana Horvat" } // the posts show the name earlier
        return activity to fragment
    }

    /** The settings sheet over the profile, its options laid out. */
    private fun settings(fragment: ProfileFragment): SettingsDialog {
        fragment.requireView().findViewById<View>(R.id.settingsAction).performClick()
        // The sheet is found by its "settings" tag. The wait covers the time before the dialog
        // fragment has a view.
        waitUntil { (fragment.childFragmentManager.findFragmentByTag("settings") as SettingsDialog?)?.view != null }
        return fragment.childFragmentManager.findFragmentByTag("settings") as SettingsDialog
    }

    private fun option(dialog: SettingsDialog, title: Int): View {
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.profileOptions)
        waitUntil { list.childCount > 0 }
        // Finds the first attached option whose text matches the given string resource. It throws
        // if no row matches and assumes every row is a TextView.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { (it as TextView).text == dialog.getString(title) }
    }

    private fun editProfile(): EditProfileActivity =
        Robolectric.buildActivity(EditProfileActivity::class.java, Intent().putExtra("commenter", me())).setup().get()

    @Test
    fun theProfileTabShowsTheUserAndTheirPostsAndLeadsToTheSponsors() {
        val (activity, _) = signedInProfile()

        waitUntil { "Our morning walk with Luna. She loves the park by the river." in texts(activity.window.decorView) }
        // Checks the post count text formatted with 1, for the single post.
        assertTrue(activity.getString(R.string.profile_my_posts_count).format(1) in texts(activity.window.decorView))

        activity.findViewById<View>(R.id.profileSponsor).performClick()
        assertEquals(FutureFeature.SPONSORS, shadowOf(activity).nextStartedActivity.getSerializableExtra("feature_type"))
    }

    @Test
    fun aRecreatedProfileViewAddsEachLoadedPageOnce() {
        val (activity, fragment) = signedInProfile()
        // Detaching and then attaching the fragment destroys and recreates its view while the view
        // models survive.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        waitUntil { activity.getString(R.string.profile_my_posts_count).format(1) in texts(activity.window.decorView) }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.newsFeedRecyclerView)
        val shown = list.adapter!!.itemCount

        // Loads page 1 again. Exactly one more item must appear, so the page is added once however
        // many times the view was recreated.
        fragment.getViewModel<NewsFeedViewModel>().loadMore(1) // the one post again
        waitUntil { list.adapter!!.itemCount > shown }
        assertEquals(shown + 1, list.adapter!!.itemCount)
    }

    @Test
    fun editProfileWithoutTheNavigatorsActivityStillClosesTheSheet() {
        val (activity, fragment) = signedInProfile()
        val dialog = settings(fragment)
        // Without an activity, the navigator cannot start edit profile. The sheet must still
        // close, and no activity may be started.
        fragment.appNavigator.activity = null

        option(dialog, R.string.settings_edit_profile).performClick()
        waitUntil { fragment.childFragmentManager.findFragmentByTag("settings") == null }
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun likingAPostOnTheProfileCountsTheLike() {
        val (_, fragment) = signedInProfile()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.newsFeedRecyclerView)
        // Waits for adapter position 1 to be bound before reading its like count.
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("1", row.findViewById<TextView>(R.id.likesNumber).text.toString())

        row.findViewById<View>(R.id.iconLikeHolder).performClick()
        // Looks the holder up again each time, because a rebind after the like can replace it.
        waitUntil { list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.likesNumber)?.text == "2" }
    }

    @Test
    fun theAvatarShrinksAsTheProfileCollapses() {
        val (activity, _) = signedInProfile()
        val avatar = activity.findViewById<View>(R.id.profileImage)
        waitUntil { avatar.height > 0 }
        val expanded = avatar.height

        // Collapses the app bar at once, without animation.
        activity.findViewById<AppBarLayout>(R.id.appBar).setExpanded(false, false)
        // Fully collapsed, the avatar reaches the avatar_final_size dimension.
        waitUntil { avatar.height == activity.resources.getDimensionPixelSize(R.dimen.avatar_final_size) }
        assertTrue(avatar.height < expanded)
    }

    @Test
    fun theSettingsSheetOpensTheTerms() {
        val (_, fragment) = signedInProfile()
        val dialog = settings(fragment)
        // A user signed in with email and password sees six options.
        waitUntil { dialog.getOptionsAdapter()!!.itemCount == 6 }
        val policy = ProfileViewModel::class.java.getDeclaredField("currentPolicy").apply { isAccessible = true }
        // Reads the private currentPolicy field by reflection.
        waitUntil { policy.get(fragment.getViewModel<ProfileViewModel>()) != null } // the terms open once the policy has loaded

        option(dialog, R.string.terms).performClick()
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aFacebookUserHasNoPasswordToChange() {
        // Signs in through UserApi directly, converts the response to domain login data and stores
        // it in SharedPrefs, instead of using signIn.
        runBlocking { koin.get<UserApi>().signInWithFacebook(SocialLoginRequest("fb-token-marko")).body()!! }
            .let { koin.get<SharedPrefs>().saveLoginData(it.mapToDomainModel()) }
        val fragment = ProfileFragment()
        val activity = host(fragment)
        waitUntil { activity.findViewById<TextView>(R.id.username).text == "Marko Facebook" }

        val dialog = settings(fragment)
        // The Facebook user gets one option fewer than the six above, and that missing option is
        // change password.
        waitUntil { dialog.getOptionsAdapter()!!.itemCount == 5 }
        assertFalse(BottomSheetOption.CHANGE_PASSWORD in dialog.getOptionsAdapter()!!.options)
    }

    @Test
    fun loggingOutClearsTheSessionAndShowsTheLoggedOutProfile() {
        val (activity, fragment) = signedInProfile()
        option(settings(fragment), R.string.settings_logout).performClick()

        // Logging out replaces the profile in the content container with the logged-out fragment.
        waitUntil { activity.supportFragmentManager.findFragmentById(android.R.id.content) is ProfileLoggedOutFragment }
        assertFalse(koin.get<SharedPrefs>().isLoggedIn())
    }

    @Test
    fun editingTheNameSavesItTheStoppedProfileShowsItAndAnEmptyNameIsRefused() {
        signIn("ana@example.com", "ana12345")
        // Keeps the controller, so the profile can be stopped during the edit and resumed
        // afterwards.
        val profile = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        profile.get().supportFragmentManager.beginTransaction().add(android.R.id.content, ProfileFragment()).commitNow()
        waitUntil { profile.get().findViewById<TextView>(R.id.username).text == "Ana Horvat" }
        // The profile stays stopped while the name is edited, so resuming it must show the saved
        // name.
        profile.pause().stop()
        val screen = editProfile()
        val name = screen.findViewById<TextView>(R.id.userFullNameInput)

        name.text = ""
        screen.findViewById<View>(R.id.save).performClick()
        waitUntil { true }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.fullNameError).visibility)

        name.text = "Ana H."
        Thread.sleep(1100) // taps within a second of each other count once
        screen.findViewById<View>(R.id.save).performClick()
        waitUntil { screen.isFinishing }
        // The new name is stored on the server, not only shown on screen.
        assertEquals("Ana H.", me().name)
        profile.start().resume()
        waitUntil { profile.get().findViewById<TextView>(R.id.username).text == "Ana H." }
    }

    @Test
    fun aGalleryPictureAsksForItsPermissionIsCroppedAndSavedWithTheProfile() {
        signIn("ana@example.com", "ana12345")
        val before = me().profileImage
        val screen = editProfile()
        screen.findViewById<View>(R.id.profileImageLayout).performClick()
        // Picks the "Gallery" entry, the third option, in the image source chooser.
        chooseOption(screen, 2, "Gallery")

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(screen).lastRequestedPermission != null }
        // The storage permission is requested with request code 1.
        assertEquals(1, shadowOf(screen).lastRequestedPermission.requestCode)
        shadowOf(screen.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Grants the permission in the shadow application, then calls the result callback
        // directly. The value 0 is PERMISSION_GRANTED.
        screen.onRequestPermissionsResult(1, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(0))

        val pick = shadowOf(screen).nextStartedActivityForResult
        // Writes a 40×40 PNG to the cache directory to act as the picked image.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "me.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = shadowOf(screen).nextStartedActivityForResult
        // Runs the crop screen with the intent the edit screen started.
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
        (cropper.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup)
            .let { (it.getChildAt(0) as ViewGroup).getChildAt(1) as Button }.performClick()
        // Forwards the crop screen's result code and data to the edit screen.
        shadowOf(screen).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)

        screen.findViewById<View>(R.id.save).performClick()
        waitUntil { screen.isFinishing }
        // The saved profile image is not blank and differs from the one before the edit.
        assertTrue(me().profileImage.isNotBlank() && me().profileImage != before)
    }

    @Test
    fun backLeavesTheEditScreen() {
        signIn("ana@example.com", "ana12345")
        val screen = editProfile()
        screen.findViewById<View>(R.id.back).performClick()
        assertTrue(screen.isFinishing)
    }

    /** Edit profile as the settings sheet opens it, with the user that the profile loaded last. */
    private fun editProfileFrom(activity: AppCompatActivity, fragment: ProfileFragment): EditProfileActivity {
        option(settings(fragment), R.string.settings_edit_profile).performClick()
        // Builds edit profile from the intent the sheet actually started, so its extras hold the
        // user the profile loaded last.
        return Robolectric.buildActivity(EditProfileActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
    }

    @Test
    fun deletingTheAccountIsScheduledAndCanBeRevokedAndTheProfileReloadsAfterEach() {
        val (activity, fragment) = signedInProfile()
        // Reads the private currentUser field by reflection.
        val user = ProfileViewModel::class.java.getDeclaredField("currentUser").apply { isAccessible = true }
        fun profileUser() = user.get(fragment.getViewModel<ProfileViewModel>()) as UserData
        var screen = editProfileFrom(activity, fragment)

        screen.findViewById<View>(R.id.deleteAccount).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { screen.findViewById<View>(R.id.revokeMessage).visibility == View.VISIBLE }
        // The server marks the account for deletion, and the profile's loaded user then follows.
        assertTrue(me().toBeDeleted)
        waitUntil { profileUser().toBeDeleted }

        Thread.sleep(1100) // taps within a second of each other count once
        // Opening edit profile again uses the reloaded user. Because that user is marked for
        // deletion, the revoke message shows.
        screen = editProfileFrom(activity, fragment)
        val revoke = screen.findViewById<View>(R.id.revokeMessage)
        assertEquals(View.VISIBLE, revoke.visibility)
        revoke.performClick()
        waitUntil { revoke.visibility == View.GONE }
        assertFalse(me().toBeDeleted)
        // Revoking clears the mark both on the server and in the profile's reloaded user.
        waitUntil { !profileUser().toBeDeleted }
    }
}
