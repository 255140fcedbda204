package unnamed

import android.text.style.ClickableSpan
import android.view.View

/** A clickable part of a text: tells onClick which part (its index) was tapped. */
class ClickableTextSpan(private val onClick: (Int) -> Unit, private val index: Int) : ClickableSpan() {

    /**
     * One callback can serve several spans; index tells them apart.
     */
    override fun onClick(widget: View) = onClick(index)
}
