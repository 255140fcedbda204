package unnamed

import android.view.View

/** A click handler that lets through one click a second. */
fun View.singleClick(action: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        if (System.currentTimeMillis() > lastClick + 1000L) {
            lastClick = System.currentTimeMillis()
            action()
        }
    }
}
