package com.elvera.azil

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elvera.backend.BackendStandIn
import com.elvera.domain.model.user.request.LoginRequest
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.rules.ExternalResource
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import unnamed.UserApi
import unnamed.SharedPrefs

/** Runs the backend stand-in where the app's base URL points, and stops the app's Koin after each test. */
class AppTestRule : ExternalResource() {
    lateinit var backend: BackendStandIn

    override fun before() {
        // screens left open by earlier tests may still be subscribed to the app's event bus
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // another port (-Dbackend.port) lets test runs side by side on one machine
        val port = System.getProperty("backend.port")?.toIntOrNull() ?: 18080
        backend = BackendStandIn.start(port)
        // On 18080 the app's own base URL already reaches the backend; any other port overrides
        // the base_url single.
        if (port != 18080) {
            loadKoinModules(module(override = true) { single(named("base_url")) { "http://localhost:$port/" } })
        }
    }

    override fun after() {
        // Koin is stopped first, so nothing resolves the app's objects while the backend shuts
        // down.
        stopKoin()
        backend.stop()
        // work this test left running can fail once its app is gone; the app's crash reporter stays the
        // thread's handler (with no handler of its own to pass on to) and would throw into the next test
        Thread.setDefaultUncaughtExceptionHandler(null)
    }
}

/** Runs the main looper (and lets background work go on) until the condition holds. */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (true) {
        // Each pass runs the main looper's pending tasks, then sleeps 20 ms so background threads
        // can progress.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // The condition is checked before the deadline, so a condition met on the last pass still
        // passes. A timeout throws IllegalStateException.
        check(System.currentTimeMillis() < deadline) { "timed out waiting" }
        Thread.sleep(20)
    }
}

/** Signs in through the app's own API and session storage; false when the server refuses. */
fun trySignIn(email: String, password: String): Boolean = runBlocking {
    val koin = KoinContextHandler.get()
    val response = koin.get<UserApi>().signIn(LoginRequest(email, password))
    // A refused sign-in has no body, so no session is saved.
    response.body()?.let { koin.get<SharedPrefs>().saveLoginData(it.mapToDomainModel()) }
    response.isSuccessful
}

/** Signs in a seeded user. */
fun signIn(email: String, password: String) = check(trySignIn(email, password)) { "sign-in refused" }

/** Taps the option with this text on the options sheet open over the activity, once its count options show. */
fun chooseOption(activity: FragmentActivity, count: Int, name: String) {
    waitUntil { activity.supportFragmentManager.fragments.any { it is DialogFragment } }
    // single() throws unless exactly one dialog fragment is open.
    val options = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        .requireView().findViewById<RecyclerView>(R.id.profileOptions)
    waitUntil { options.childCount == count }
    (0 until count).map { options.getChildAt(it) as TextView }.single { it.text == name }.performClick()
    // Waits for the sheet to close, so the next step sees the screen the option led to.
    waitUntil { activity.supportFragmentManager.fragments.none { it is DialogFragment } }
}

/** Puts a link on the intent as Firebase Dynamic Links hands an opened link to a screen. */
fun Intent.withDynamicLink(link: String): Intent = apply {
    // Serialized under the extra key the Dynamic Links SDK reads, so the screen gets the link as
    // if a link had opened it.
    SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData("https://shelter.page.link/x", link, 0, 0L, null, null),
        this, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
}
