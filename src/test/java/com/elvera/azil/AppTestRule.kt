package com.elvera.azil

import android.os.Looper
import com.elvera.backend.BackendStandIn
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/** Runs the backend stand-in where the app's base URL points, and stops the app's Koin after each test. */
class AppTestRule : ExternalResource() {
    lateinit var backend: BackendStandIn

    override fun before() {
        backend = BackendStandIn.start(18080)
    }

    override fun after() {
        stopKoin()
        backend.stop()
    }
}

/** Runs the main looper (and lets background work go on) until the condition holds. */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "timed out waiting" }
        Thread.sleep(20)
    }
}
