/*
 * Tests of the terms and privacy acceptance flow for a user who, as the first test asserts, has
 * not yet accepted the current versions. `policyStatus` asks the app's `PolicyUseCase` for the
 * server's current status. `termsScreen` opens the acceptance screen with a given `PolicyData`, so
 * a test can alter what the screen sends. Each test signs in first, because the status and the
 * accept call both depend on that session. Dialogs and toasts are checked through Robolectric's
 * records of the latest ones.
 */
package com.elvera.azil

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import com.elvera.azil.ui.splash.view.SplashActivity
import com.elvera.azil.ui.termsandpolicy.view.TermsAndPolicyActivity
import com.elvera.domain.model.Success
import com.elvera.domain.model.policy.PolicyData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.PolicyUseCase

@RunWith(RobolectricTestRunner::class)
class TermsAndPolicyTest {
    @get:Rule
    val app = AppTestRule()

    private val koin get() = KoinContextHandler.get()

    /**
     * Blocks until the use case answers. A result that is not `Success` fails the cast and so
     * fails the test.
     */
    private fun policyStatus(): PolicyData = runBlocking {
        (koin.get<PolicyUseCase>().getPolicyStatus() as Success).data
    }

    /**
     * The screen receives its data only through `EXTRA_POLICY_DATA`, which lets the last test pass
     * an outdated terms version.
     */
    private fun termsScreen(policyData: PolicyData) = Robolectric.buildActivity(
        TermsAndPolicyActivity::class.java,
        RuntimeEnvironment.getApplication().let { Intent(it, TermsAndPolicyActivity::class.java) }
            .putExtra(TermsAndPolicyActivity.EXTRA_POLICY_DATA, policyData)
    ).setup().get()

    /**
     * Gives null while no dialog, or no message view, is showing, so a `waitUntil` built on it
     * keeps polling.
     */
    private fun dialogMessage() =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun splashAsksAUserWithNewTermsToAcceptThem() {
        signIn("ivan@example.com", "ivan12345")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // The splash must start the terms screen for a result rather than with a plain start.
        waitUntil { shadowOf(splash).peekNextStartedActivityForResult() != null }
        val started = shadowOf(splash).nextStartedActivityForResult
        assertEquals(TermsAndPolicyActivity::class.java.name, started.intent.component!!.className)
        // 119 must equal the request code the splash uses and later checks in its result.
        assertEquals(119, started.requestCode)
        val policyData = started.intent.getSerializableExtra(TermsAndPolicyActivity.EXTRA_POLICY_DATA) as PolicyData
        assertTrue(policyData.shouldAcceptNewTerms && policyData.shouldAcceptNewPolicy)
        // The splash stays open to receive the terms screen's answer.
        assertFalse(splash.isFinishing)
    }

    @Test
    fun acceptingRecordsBothDocumentsAndAnswersOk() {
        signIn("ivan@example.com", "ivan12345")
        val screen = termsScreen(policyStatus())

        screen.findViewById<View>(R.id.acceptTerms).performClick()
        // The screen finishes only after the accept has been answered. The status is then fetched
        // again, and both flags must have cleared on the server.
        waitUntil { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val after = policyStatus()
        assertFalse(after.shouldAcceptNewTerms || after.shouldAcceptNewPolicy)
    }

    @Test
    fun theLinksShowTheTermsAndThePrivacyPolicy() {
        signIn("ivan@example.com", "ivan12345")
        val policyData = policyStatus()
        val screen = termsScreen(policyData)

        screen.findViewById<View>(R.id.termsLink).performClick()
        // Each link's dialog must show the content text that the server sent in the status, first
        // for the terms and then for the privacy policy.
        waitUntil { dialogMessage() == policyData.currentTermsContent }

        screen.findViewById<View>(R.id.privacyLink).performClick()
        waitUntil { dialogMessage() == policyData.currentPrivacyContent }
    }

    @Test
    fun withoutInternetNothingIsSavedAndTheScreenSaysSo() {
        signIn("ivan@example.com", "ivan12345")
        val screen = termsScreen(policyStatus())
        // The current network info is saved, then cleared so the device reports no active
        // connection. It is put back before the status is queried again, so that query runs with
        // the network as the test started it.
        val connectivity = screen.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)

        screen.findViewById<View>(R.id.acceptTerms).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }

        // The toast must show the no-internet message, the screen must stay open, and the server
        // must still report the terms as outstanding.
        assertEquals(screen.getString(R.string.error_no_internet), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        shadowOf(connectivity).setActiveNetworkInfo(network)
        assertTrue(policyStatus().shouldAcceptNewTerms)
    }

    @Test
    fun aRefusedAcceptLeavesTheScreenOpen() {
        signIn("ivan@example.com", "ivan12345")
        // versions the server does not have are refused
        val screen = termsScreen(policyStatus().copy(currentTermsVersion = "0.9"))

        screen.findViewById<View>(R.id.acceptTerms).performClick()
        // A refused accept gives no event to wait for, so the test allows a fixed 500 ms for the
        // answer before checking that the screen is still open.
        Thread.sleep(500)
        waitUntil { true }

        assertFalse(screen.isFinishing)
        assertTrue(policyStatus().shouldAcceptNewTerms)
    }
}
