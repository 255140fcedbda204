package unnamed

import android.view.View

/** A click handler that lets through one click a second. */
fun View.singleClick(action: () -> Unit) = setOnClickListener(throttle<View>(1000L) { action() })
