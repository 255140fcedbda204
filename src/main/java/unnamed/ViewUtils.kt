package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.elvera.azil.R
import org.koin.core.context.KoinContextHandler

/** Helpers that the screens share. */
object ViewUtils {

    @JvmStatic
    fun hasInternet(): Boolean = KoinContextHandler.get().get<Connectivity>().isConnected()

    // start area

    /** The screen's toolbar (R.id.toolbar) as the activity's action bar. */
    @JvmStatic
    fun setupToolbar(activity: AppCompatActivity) = activity.setSupportActionBar(activity.findViewById<Toolbar>(R.id.toolbar))
}

fun AppCompatActivity.hideTitle() = supportActionBar?.setDisplayShowTitleEnabled(false)

fun AppCompatActivity.showTitle() = supportActionBar?.setDisplayShowTitleEnabled(true)
