package unnamed

import android.view.MenuItem
import com.elvera.azil.R
import com.elvera.azil.ui.main.view.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.koin.core.KoinComponent
import org.koin.core.inject

/** Shows the tab of the bottom menu's item; the profile tab by whether the user is signed in. */
class BottomNavigationListener(private val activity: MainActivity) :
    BottomNavigationView.OnNavigationItemSelectedListener, KoinComponent {

    private val sharedPrefs: SharedPrefs by inject()

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        activity.showFragment(
            when (item.itemId) {
                R.id.allPetsTab -> 1
                R.id.mapTab -> 3
                // Screen 4 when signed in, else 5; the login state is read at each tap.
                R.id.profileTab -> if (sharedPrefs.isLoggedIn()) 4 else 5
                R.id.infodesk -> 6
                else -> 0
            }
        )
        // Returning true marks the item as selected, including unknown items that show screen 0.
        return true
    }
}
