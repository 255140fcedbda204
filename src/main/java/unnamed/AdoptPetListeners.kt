package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.elvera.azil.ui.pets.adopt.view.AdoptPetActivity

/** A touch outside the fields takes the focus and the keyboard away. */
class RootTouchListener(private val activity: AdoptPetActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val viewModel = AdoptPetActivity.accessViewModel(activity)
        viewModel.effects.emit(ClearFocusEffect)
        viewModel.effects.emit(HideKeyboardEffect)
        // Returning false leaves the touch unconsumed, so views under it still receive it.
        return false
    }
}
