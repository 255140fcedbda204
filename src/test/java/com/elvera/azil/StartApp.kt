package com.elvera.azil

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elvera.backend.BackendStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (README): starts the backend stand-in on this machine, launches the app's launcher activity, or -Dstart.activity with
 * -Dstart.extras=key=value,..., idles until each screen settles, follows every activity that the
 * app starts, and prints each screen's name and visible texts and writes a PNG of it under
 * target/screens. Run only on demand (excluded from the test run).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val backend = BackendStandIn.start(18080)
        try {
            run()
        } finally {
            backend.stop()
        }
    }

    private fun run() {
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // An empty -Dstart.activity keeps the launcher intent. A name that starts with "." gets
        // the app's package name in front.
        System.getProperty("start.activity")?.takeIf { it.isNotEmpty() }?.let {
            intent = Intent().setClassName(app, if (it.startsWith(".")) app.packageName + it else it)
        }
        // Entries without "=" are dropped. The key ends at the first "=", so "a=b=c" puts extra
        // "a" with the value "b=c". Every extra is a String.
        System.getProperty("start.extras")?.split(",")?.filter { "=" in it }?.forEach {
            intent.putExtra(it.substringBefore("="), it.substringAfter("="))
        }
        var screen = 0
        var next: Intent? = intent
        // At most 10 screens, so activities that keep starting each other still end the run.
        while (next != null && screen < 10) {
            // an intent without a component asks the system (a permission request, a chooser): the start ends there
            val name = next.component?.className ?: return println("SCREEN ${screen + 1}: the system (${next.action})")
            @Suppress("UNCHECKED_CAST")
            val type = runCatching { Class.forName(name) as Class<Activity> }.getOrElse {
                println("SCREEN ${screen + 1}: $name (not in the build)")
                return
            }
            val activity = Robolectric.buildActivity(type, next).setup().get()
            // The screen is shown only after it has settled, so the picture is its state when it
            // started the next screen or after the 8 s ran out.
            next = settle(activity)
            show(activity, ++screen)
        }
    }

    /** Idles the main looper (and waits for background work) until the screen starts another one or stays still. */
    private fun settle(activity: Activity): Intent? {
        // Each screen gets 8 s. A screen that starts nothing comes back as null after that, and
        // the loop ends once it is shown.
        val deadline = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity takes the intent off the queue, so only the first activity a
            // screen starts is followed.
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    private fun show(activity: Activity, screen: Int) {
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        println("SCREEN $screen: ${activity.javaClass.simpleName}")
        texts.forEach { println("  $it") }
        // Layout is forced to exactly 1080x1920 so the text pass and the PNG always see the same
        // size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screens/$screen-${activity.javaClass.simpleName}.png")
        out.parentFile.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  (picture: ${out.path})")
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        // A hidden view skips its whole subtree, so texts inside gone or invisible parents are not
        // listed.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) (0 until view.childCount).forEach { collectTexts(view.getChildAt(it), texts) }
    }
}
