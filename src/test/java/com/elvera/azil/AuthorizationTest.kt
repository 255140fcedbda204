package com.elvera.azil

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elvera.azil.ui.authorization.view.activity.AuthorizationActivity
import com.elvera.azil.ui.profile.view.forgotpassword.ForgotPasswordActivity
import com.elvera.azil.ui.profile.view.resetpassword.ResetPasswordActivity
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.login.LoginResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AuthorizationFragment
import unnamed.LoginFragment
import unnamed.RegistrationFragment
import unnamed.SharedPrefs
import unnamed.WelcomeAuthorizationFragment
import unnamed.loginWithGoogle

@RunWith(RobolectricTestRunner::class)
class AuthorizationTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Resolved from the current Koin context on each read rather than stored in a field.
     */
    private val prefs get() = KoinContextHandler.get().get<SharedPrefs>()

    /**
     * setup() takes the activity through create, start and resume. Because the property is lazy,
     * nothing is built until a test first touches screen.
     */
    private val screen by lazy { Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get() }

    /**
     * Fails the test if the container is empty or holds a fragment that is not an
     * AuthorizationFragment.
     */
    private fun shown() = screen.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as AuthorizationFragment

    private fun type(id: Int, text: String) = screen.findViewById<TextView>(id).setText(text)

    private fun click(id: Int) = screen.findViewById<View>(id).performClick()

    /**
     * Peeks without consuming the start, so repeated calls inside waitUntil keep seeing it.
     * Returns null when nothing has been started.
     */
    private fun startedActivity() = shadowOf(screen).peekNextStartedActivity()?.component?.className

    /**
     * Collects the text of every TextView under the view, depth first. A message can then be found
     * wherever in the window it is drawn.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Which fragment comes next depends on whether the server knows the email.
     */
    private fun continueWithEmail(email: String) {
        type(R.id.emailInput, email)
        click(R.id.continueLogin)
    }

    /**
     * Matches by class name string, so the main activity class itself is never referenced here.
     */
    private fun waitForMain() = waitUntil { startedActivity() == "com.elvera.azil.ui.main.view.MainActivity" }

    @Test
    fun anExistingEmailLeadsToTheLoginWhereThePasswordSignsIn() {
        continueWithEmail("ana@example.com")
        // The emailInput id is looked up again, now inside the login fragment, which is expected
        // to carry over the address typed on the welcome step.
        waitUntil { shown() is LoginFragment }
        assertEquals("ana@example.com", screen.findViewById<TextView>(R.id.emailInput).text.toString())

        type(R.id.passwordInput, "ana12345")
        click(R.id.continueLogin)
        waitForMain()

        assertTrue(prefs.isLoggedIn())
    }

    @Test
    fun aNewEmailLeadsToTheSignUpWhichCreatesTheAccount() {
        continueWithEmail("nina@example.com")
        waitUntil { shown() is RegistrationFragment }
        assertEquals("nina@example.com", screen.findViewById<TextView>(R.id.emailInput).text.toString())
        // The form is filled only once the registration view model holds the current policy;
        // accepting the terms and submitting both come after this.
        waitUntil { (shown() as RegistrationFragment).viewModel.currentPolicy != null }

        type(R.id.userFullNameInput, "Nina")
        type(R.id.passwordInput, "nina12345")
        click(R.id.acceptPrivacyTerms)
        click(R.id.continueRegister)
        waitForMain()

        // The address is read from the plain SharedPreferences under "email", which shows that
        // sign-up stored the new account.
        assertEquals("nina@example.com", KoinContextHandler.get().get<SharedPreferences>().getString("email", ""))
    }

    @Test
    fun theSignUpNeedsTheTermsAccepted() {
        continueWithEmail("nina@example.com")
        waitUntil { shown() is RegistrationFragment }
        type(R.id.userFullNameInput, "Nina")
        type(R.id.passwordInput, "nina12345")
        click(R.id.continueRegister)
        // waitUntil { true } runs the main looper once and returns, draining whatever the click
        // posted before the assertions run.
        waitUntil { true }

        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.acceptPrivacyTermsError).visibility)
        // With the terms box left unchecked, no session is stored.
        assertFalse(prefs.isLoggedIn())
    }

    @Test
    fun anInvalidEmailShowsTheErrorAndStaysOnWelcome() {
        continueWithEmail("not-an-email")
        waitUntil { true }

        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.emailError).visibility)
        assertTrue(shown() is WelcomeAuthorizationFragment)
    }

    @Test
    fun aMalformedEmailOnTheLoginShowsTheEmailError() {
        continueWithEmail("ana@example.com")
        waitUntil { shown() is LoginFragment }
        type(R.id.emailInput, "not-an-email")
        type(R.id.passwordInput, "ana12345")
        click(R.id.continueLogin)
        waitUntil { true }

        // On the login fragment this error is set on the input itself, not shown in the emailError
        // view that the welcome step uses.
        assertEquals(screen.getString(R.string.email_error), screen.findViewById<TextView>(R.id.emailInput).error?.toString())
        assertFalse(prefs.isLoggedIn())
    }

    @Test
    fun withoutInternetTheWelcomeSaysSo() {
        val connectivity = screen.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clearing the active network makes the connectivity manager report no connection for the
        // rest of this test.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        continueWithEmail("ana@example.com")

        // The message is searched across every text in the window, since it is not tied to one
        // view.
        waitUntil { screen.getString(R.string.error_no_internet) in texts(screen.window.decorView) }
        assertTrue(shown() is WelcomeAuthorizationFragment)
    }

    @Test
    fun goingOnWithoutLoginOpensTheMainScreen() {
        click(R.id.withoutLogin)

        waitForMain()
        assertFalse(prefs.isLoggedIn())
    }

    @Test
    fun aWrongPasswordIsRefused() {
        continueWithEmail("ana@example.com")
        waitUntil { shown() is LoginFragment }
        type(R.id.passwordInput, "wrong-password")
        click(R.id.continueLogin)

        // The server's refusal shows up as this text somewhere in the window.
        waitUntil { screen.getString(R.string.login_wrong_password_error) in texts(screen.window.decorView) }
        assertFalse(prefs.isLoggedIn())
    }

    @Test
    fun aShortPasswordIsNotSent() {
        continueWithEmail("ana@example.com")
        waitUntil { shown() is LoginFragment }
        // Three characters is too short for the fragment: the error appears and no session is
        // saved.
        type(R.id.passwordInput, "ana")
        click(R.id.continueLogin)
        waitUntil { true }

        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.passwordError).visibility)
        assertEquals(screen.getString(R.string.error_password_too_short), screen.findViewById<TextView>(R.id.passwordError).text.toString())
        assertFalse(prefs.isLoggedIn())
    }

    @Test
    fun thePasswordToggleShowsAndHidesThePassword() {
        continueWithEmail("ana@example.com")
        waitUntil { shown() is LoginFragment }
        type(R.id.passwordInput, "ana12345")
        click(R.id.togglePassword)
        waitUntil { true }

        // After one tap, the toggle's label switches to the hide text.
        assertEquals(screen.getString(R.string.hide_password), screen.findViewById<TextView>(R.id.togglePassword).text.toString())
    }

    @Test
    fun forgotPasswordSendsAResetCodeToTheEmail() {
        continueWithEmail("ana@example.com")
        waitUntil { shown() is LoginFragment }
        click(R.id.forgotPassword)
        // nextStartedActivity consumes the recorded start, unlike startedActivity(). Its intent is
        // reused to build the next screen so that its extras come along.
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(ForgotPasswordActivity::class.java.name, intent.component!!.className)

        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java, intent).setup().get()
        // The email reaches the forgot-password screen through that intent.
        assertEquals("ana@example.com", forgot.findViewById<TextView>(R.id.emailInput).text.toString())
        forgot.findViewById<View>(R.id.resetPassword).performClick()

        // Sending the reset request finishes this screen and starts the reset screen, whose intent
        // is taken next.
        waitUntil { forgot.isFinishing }
        val next = shadowOf(forgot).nextStartedActivity
        assertEquals(ResetPasswordActivity::class.java.name, next.component!!.className)

        // the emailed code and a new password
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, next).setup().get()
        reset.findViewById<TextView>(R.id.codeInput).text = app.backend.resetCodeFor("ana@example.com")
        reset.findViewById<TextView>(R.id.passwordInput).text = "ana-new-1"
        reset.findViewById<View>(R.id.resetPassword).performClick()
        // Once the reset screen finishes, the test goes back to the first screen, whose login
        // fragment is still in place.
        waitUntil { reset.isFinishing }

        // back on the login screen, the new password signs in
        type(R.id.passwordInput, "ana-new-1")
        click(R.id.continueLogin)
        waitForMain()
    }

    @Test
    fun forgotPasswordWithoutTheNavigatorsActivityOpensNothing() {
        continueWithEmail("ana@example.com")
        waitUntil { shown() is LoginFragment }
        // With the navigator's activity cleared, tapping forgot password must start no activity at
        // all.
        shown().appNavigator.activity = null
        click(R.id.forgotPassword)

        assertEquals(null, startedActivity())
    }

    @Test
    fun aWrongResetCodeIsRefused() {
        // Built directly, without the forgot-password step, and given only the email extra.
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java,
            Intent(screen, ResetPasswordActivity::class.java).putExtra("email", "ana@example.com")).setup().get()
        reset.findViewById<TextView>(R.id.codeInput).text = "000000x"
        reset.findViewById<TextView>(R.id.passwordInput).text = "ana-new-1"
        reset.findViewById<View>(R.id.resetPassword).performClick()

        // A refused code shows the code error, and the screen stays open.
        waitUntil { reset.findViewById<View>(R.id.codeError).visibility == View.VISIBLE }
        assertFalse(reset.isFinishing)
    }

    @Test
    fun facebookSignInStartsTheSdkAndItsTokenSignsIn() {
        click(R.id.fbLogin)
        // Tapping the Facebook button starts the SDK's login activity for a result.
        assertEquals(FacebookActivity::class.java.name, shadowOf(screen).nextStartedActivityForResult.intent.component!!.className)

        // the SDK's answer, handed to the callback that the screen registered
        val token = AccessToken("fb-token-marko", screen.getString(R.string.facebook_app_id), "marko", null, null, null, null, null, null, null)
        // onSuccess is called directly on the fragment, in place of the callback the SDK would
        // make after its activity returns.
        shown().onSuccess(LoginResult(token, emptySet(), emptySet()))
        waitForMain()

        assertTrue(prefs.isLoggedIn())
    }

    @Test
    fun googleSignInStartsTheSdkAndItsTokenSignsIn() {
        click(R.id.googleLogin)
        // The mask keeps the low 16 bits of the recorded code; that is where a fragment's own
        // request code sits when FragmentActivity records the request.
        assertEquals(999, shadowOf(screen).nextStartedActivityForResult.requestCode and 0xffff)

        // the ID token that GoogleSignIn's result carries
        shown().viewModel.loginWithGoogle("google-token-iva")
        waitForMain()

        assertTrue(prefs.isLoggedIn())
    }
}
