package unnamed

import android.util.Patterns
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import org.koin.core.context.KoinContextHandler

/** Helpers that the screens share. */
object ViewUtils {

    @JvmStatic
    fun hasInternet(): Boolean = KoinContextHandler.get().get<Connectivity>().isConnected()

    // sign-in and profile

    @JvmStatic
    fun isValidEmail(email: String?): Boolean = !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** At least six characters, as the backend asks. */
    @JvmStatic
    fun isValidPassword(password: String?): Boolean = (password?.length ?: 0) >= 6

    /** The emailed reset code; its format is the server's. */
    @JvmStatic
    fun isValidCode(code: String?): Boolean = !code.isNullOrBlank()

    @JvmStatic
    fun isValidName(name: String?): Boolean = !name.isNullOrBlank()

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = if (visible) show(view) else hide(view)

    @JvmStatic
    fun showSnackbar(message: String, view: View) = Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()

    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    @JvmOverloads
    fun fadeIn(view: View, duration: Long = 200) {
        show(view)
        view.startAnimation(AlphaAnimation(0f, 1f).apply { this.duration = duration })
    }

    @JvmStatic
    @JvmOverloads
    fun fadeOut(view: View, duration: Long = 200) {
        view.startAnimation(AlphaAnimation(1f, 0f).apply { this.duration = duration })
        hide(view)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        (view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Dark status bar icons over the collapsed (light) header, light ones over the expanded one. */
    @JvmStatic
    fun setCollapsedStatusBar(activity: AppCompatActivity) {
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    @JvmStatic
    fun setExpandedStatusBar(activity: AppCompatActivity) {
        activity.window.decorView.systemUiVisibility = 0
    }

    @JvmStatic
    fun replaceFragment(activity: FragmentActivity, containerId: Int, fragment: Fragment, addToBackStack: Boolean) {
        val transaction = activity.supportFragmentManager.beginTransaction().replace(containerId, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }
}

/** Runs action on a tap, at most once every intervalMs. */
fun View.setOnThrottledClickListener(intervalMs: Long, action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        if (System.currentTimeMillis() > lastClick + intervalMs) {
            lastClick = System.currentTimeMillis()
            action(it)
        }
    }
}
