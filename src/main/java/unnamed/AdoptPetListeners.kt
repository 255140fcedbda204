package unnamed

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import com.elvera.azil.ui.pets.adopt.view.AdoptPetActivity

/** Hands each change of a field's text to onTextChanged. */
class TextWatcherAdapter(private val onTextChanged: (String) -> Unit) : TextWatcher {
    override fun afterTextChanged(text: Editable) = onTextChanged(text.toString())

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) = Unit
}

/** A touch outside the fields takes the focus and the keyboard away. */
class RootTouchListener(private val activity: AdoptPetActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val viewModel = AdoptPetActivity.accessViewModel(activity)
        viewModel.effects.emit(ClearFocusEffect)
        viewModel.effects.emit(HideKeyboardEffect)
        return false
    }
}
