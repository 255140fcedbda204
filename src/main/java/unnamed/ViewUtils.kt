package unnamed

import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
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

    @JvmStatic
    fun isNameValid(name: String?): Boolean = !name.isNullOrBlank()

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
    fun showMessage(message: String, view: View) = Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()

    @JvmStatic
    fun hideKeyboard(view: View) {
        (view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun replaceFragment(activity: FragmentActivity, containerId: Int, fragment: Fragment, addToBackStack: Boolean) {
        val transaction = activity.supportFragmentManager.beginTransaction().replace(containerId, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }
}
