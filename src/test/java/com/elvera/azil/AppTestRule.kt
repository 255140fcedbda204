package com.elvera.azil

import android.os.Looper
import com.elvera.backend.BackendStandIn
import org.greenrobot.eventbus.EventBus
import org.junit.rules.ExternalResource
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf

/** Runs the backend stand-in where the app's base URL points, and stops the app's Koin after each test. */
class AppTestRule : ExternalResource() {
    lateinit var backend: BackendStandIn

    override fun before() {
        // screens left open by earlier tests may still be subscribed to the app's event bus
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // another port (-Dbackend.port) lets test runs side by side on one machine
        val port = System.getProperty("backend.port")?.toIntOrNull() ?: 18080
        backend = BackendStandIn.start(port)
        if (port != 18080) {
            loadKoinModules(module(override = true) { single(named("base_url")) { "http://localhost:$port/" } })
        }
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
