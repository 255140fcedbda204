package unnamed

import android.content.Context
import android.graphics.Typeface
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.elvera.azil.R
import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.elvera.azil.App
import com.google.android.material.snackbar.Snackbar
import org.koin.core.context.KoinContextHandler
import java.io.File
import java.text.SimpleDateFormat
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.util.Date
import java.util.Locale

/** Helpers that the screens share. */
object ViewUtils {

    @JvmStatic
    fun hasInternet(): Boolean = KoinContextHandler.get().get<Connectivity>().isConnected()

    // start area

    @JvmStatic
    fun replaceFragment(activity: FragmentActivity, fragment: Fragment, containerId: Int) =
        activity.supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()

    /** The screen's toolbar (R.id.toolbar) as the activity's action bar. */
    @JvmStatic
    fun setupToolbar(activity: AppCompatActivity) = activity.setSupportActionBar(activity.findViewById<Toolbar>(R.id.toolbar))

    // ---- news feed and post details ----

    @JvmStatic
    fun formatDate(millis: Long): String = SimpleDateFormat("dd.MM.yyyy.", Locale.getDefault()).format(Date(millis))

    @JvmStatic
    fun formatCount(count: Int): String = count.toString()

    @JvmStatic
    fun getString(res: Int): String = App.getInstance().getString(res)

    @JvmStatic
    fun ImageView.loadImage(url: String?, placeholder: Int) {
        Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
    }

    @JvmStatic
    fun View.show() { visibility = View.VISIBLE }

    @JvmStatic
    fun View.hide() { visibility = View.GONE }

    @JvmStatic
    fun View.gone() { visibility = View.GONE }

    @JvmStatic
    fun View.invisible() { visibility = View.INVISIBLE }

    @JvmStatic
    fun View.visibleIf(visible: Boolean) { visibility = if (visible) View.VISIBLE else View.GONE }

    @JvmStatic
    fun View.fadeIn() { animate().alpha(1f).withStartAction { visibility = View.VISIBLE } }

    @JvmStatic
    fun View.fadeOut() { animate().alpha(0f).withEndAction { visibility = View.GONE } }

    /** Clicks within a second of the last accepted one are dropped. */
    @JvmStatic
    fun View.onClick(action: () -> Unit) {
        var last = 0L
        setOnClickListener {
            if (System.currentTimeMillis() > last + 1000L) {
                last = System.currentTimeMillis()
                action()
            }
        }
    }

    @JvmStatic
    fun View.hideKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
    }

    @JvmStatic
    fun showSnackbar(text: String, view: View) = Snackbar.make(view, text, Snackbar.LENGTH_LONG).show()

    /** A message with OK (runs onOk) and Cancel. */
    @JvmStatic
    fun showDialog(activity: Activity, title: String, message: String?, onOk: () -> Unit) {
        AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton(R.string.ok_button) { _, _ -> onOk() }
            .setNegativeButton(R.string.cancel_button, null)
            .show()
    }

    /** A message with OK only; onOk runs when it closes. */
    @JvmStatic
    fun Activity.showInfoDialog(title: String, message: String, onOk: () -> Unit) {
        AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
            .setPositiveButton(R.string.ok_button) { _, _ -> onOk() }
            .show()
    }

    // ---- post details and add story ----

    /** Asks to log in; onOk opens the login. */
    @JvmStatic
    fun Activity.showLoginDialog(onOk: () -> Unit) =
        showDialog(this, getString(R.string.login_required_title), getString(R.string.login_required_message), onOk)

    /** Why a permission is needed; OK asks for it (onOk gets the request code). */
    @JvmStatic
    fun showRationale(activity: Activity, message: String, onOk: (Int) -> Unit, requestCode: Int) {
        AlertDialog.Builder(activity).setMessage(message)
            .setPositiveButton(R.string.ok_button) { _, _ -> onOk(requestCode) }
            .setNegativeButton(R.string.cancel_button, null)
            .show()
    }

    @JvmStatic
    fun isValidPath(path: String?): Boolean = path != null && File(path).isFile

    /** The image file as an upload part named "images". */
    @JvmStatic
    fun fromPath(path: String): MultipartBody.Part = File(path).let {
        MultipartBody.Part.createFormData("images", it.name, RequestBody.create(MediaType.parse("image/jpeg"), it))
    }
}

fun AppCompatActivity.hideTitle() = supportActionBar?.setDisplayShowTitleEnabled(false)

fun AppCompatActivity.showTitle() = supportActionBar?.setDisplayShowTitleEnabled(true)

fun loadTypeface(context: Context, fontRes: Int): Typeface? = ResourcesCompat.getFont(context, fontRes)

fun BottomNavigationView.getMenuView() = getChildAt(0) as BottomNavigationMenuView

fun BottomNavigationView.getBottomNavigationItemViews(): List<BottomNavigationItemView> =
    getMenuView().let { menuView -> (0 until menuView.childCount).map { menuView.getChildAt(it) as BottomNavigationItemView } }
