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
import org.koin.core.context.KoinContextHandler

/** Helpers that the screens share. */
object ViewUtils {

    @JvmStatic
    fun hasInternet(): Boolean = KoinContextHandler.get().get<Connectivity>().isConnected()

    // start area

    /** The screen's toolbar (R.id.toolbar) as the activity's action bar. */
    @JvmStatic
    fun replaceFragment(activity: FragmentActivity, fragment: Fragment, containerId: Int) =
        activity.supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()

    @JvmStatic
    fun setupToolbar(activity: AppCompatActivity) = activity.setSupportActionBar(activity.findViewById<Toolbar>(R.id.toolbar))
}

fun AppCompatActivity.hideTitle() = supportActionBar?.setDisplayShowTitleEnabled(false)

fun AppCompatActivity.showTitle() = supportActionBar?.setDisplayShowTitleEnabled(true)

fun loadTypeface(context: Context, fontRes: Int): Typeface? = ResourcesCompat.getFont(context, fontRes)

fun BottomNavigationView.getMenuView() = getChildAt(0) as BottomNavigationMenuView

fun BottomNavigationView.getBottomNavigationItemViews(): List<BottomNavigationItemView> =
    getMenuView().let { menuView -> (0 until menuView.childCount).map { menuView.getChildAt(it) as BottomNavigationItemView } }
