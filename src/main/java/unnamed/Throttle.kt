package unnamed

import android.view.View

/** A click listener that runs the action at most once per the given milliseconds. */
@Suppress("UNCHECKED_CAST")
fun <T : View> throttle(millis: Long, action: (T) -> Unit): View.OnClickListener {
    // Each call gets its own lastClick, so separate listeners never throttle each other.
    var lastClick = 0L
    return View.OnClickListener { view ->
        if (System.currentTimeMillis() > lastClick + millis) {
            // Stamped before the action runs, so a throwing action still blocks clicks for millis.
            lastClick = System.currentTimeMillis()
            action(view as T)
        }
    }
}
