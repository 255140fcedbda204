/*
 * Only afterTextChanged acts; the before and during callbacks are empty, so the lambda sees each
 * finished edit.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

/** Hands a field's new text to onTextChanged. */
class TextWatcherAdapter(private val onTextChanged: (String) -> Unit) : TextWatcher {

    /**
     * A null Editable reaches the lambda as an empty string.
     */
    override fun afterTextChanged(s: Editable?) = onTextChanged(s?.toString() ?: "")

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
