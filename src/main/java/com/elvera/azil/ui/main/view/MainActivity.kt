/*
 * Hosts the main screen: a bottom navigation bar with 10sp labels in a custom font, and a
 * container whose fragment showFragment swaps by index. Tab changes come from
 * BottomNavigationListener, from the start-up tab passed in the launching intent, and from OpenTab
 * events sent by MainViewModel. When the view model's places state becomes a SuccessResult, the
 * activity checks fine-location permission. If the permission is already held, it registers
 * geofences at once; otherwise it asks for it with request code 1 and registers them in
 * onRequestPermissionsResult once granted.
 */
package com.elvera.azil.ui.main.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.elvera.azil.R
import com.elvera.azil.geofence.GeofenceBroadcastReceiver
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import kotlinx.android.synthetic.main.activity_main.*
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.DataState
import unnamed.AllPetsFragment
import unnamed.BaseActivity
import unnamed.BottomNavigationListener
import unnamed.DogFriendlyPlacesFragment
import unnamed.GeofenceInteractor
import unnamed.InfoDeskFragment
import unnamed.MainViewEvent
import unnamed.MainViewModel
import unnamed.NewsFeedFragment
import unnamed.OpenTab
import unnamed.ProfileFragment
import unnamed.ProfileLoggedOutFragment
import unnamed.SuccessResult
import unnamed.ViewUtils
import unnamed.getBottomNavigationItemViews
import unnamed.getMenuView
import unnamed.loadTypeface

class MainActivity : BaseActivity() {

    private val viewModel: MainViewModel by viewModel()
    /**
     * Resolved from Koin on first use, which happens only on the geofence-registration paths.
     */
    private val geofence: GeofenceInteractor by lazy { getKoin().get<GeofenceInteractor>() }
    /**
     * Extra set by newIntent: the tab to show first (1 all pets, 3 places, 4 or 5 profile, 6 info
     * desk); a missing extra reads as 0, the news feed.
     */
    private val previousState: Int by lazy { intent.getIntExtra("previous_state", 0) }

    /**
     * Built once and reused for every registration; request code 0 with FLAG_UPDATE_CURRENT makes
     * repeated getBroadcast calls return the same PendingIntent, with its extras updated.
     */
    private val geofencePendingIntent: PendingIntent by lazy {
        val intent = Intent(this, GeofenceBroadcastReceiver::class.java)
        PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The news feed is always shown first; the previousState switch below may replace it
        // straight away.
        showFragment(0)

        bottomMenu.isItemHorizontalTranslationEnabled = false
        bottomMenu.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
        bottomMenu.run {
            // Both the large (selected) and small label of every item are set to 10sp, so the text
            // does not change size when a tab is selected. The menu view is refreshed after each
            // pass.
            for (i in 0 until menu.size()) {
                val largeLabelTv =
                    getBottomNavigationItemViews()[i].findViewById<TextView>(R.id.largeLabel)
                largeLabelTv?.setTextSize(10f)
            }
            getMenuView().updateMenuView()
            for (i in 0 until menu.size()) {
                val smallLabelTv =
                    getBottomNavigationItemViews()[i].findViewById<TextView>(R.id.smallLabel)
                smallLabelTv.setTextSize(10f)
            }
            getMenuView().updateMenuView()
        }

        bottomMenu.run {
            // The font is loaded once and applied to both labels of each item.
            val typeface = loadTypeface(this@MainActivity, R.font.cabin_semibold)
            for (i in 0 until menu.size()) {
                val largeLabelTv =
                    getBottomNavigationItemViews()[i].findViewById<TextView>(R.id.largeLabel)
                largeLabelTv.typeface = typeface

                val smallLabelTv =
                    getBottomNavigationItemViews()[i].findViewById<TextView>(R.id.smallLabel)
                smallLabelTv.typeface = typeface
            }
            getMenuView().updateMenuView()
        }

        bottomMenu.setOnNavigationItemSelectedListener(BottomNavigationListener(this))

        // Runs after the listener is attached; setting selectedItemId then also goes through
        // BottomNavigationListener, which shows the tab that the previous screen asked for.
        when (previousState) {
            // Value 1 goes through selectAllPetsTab, which places the fragment itself before
            // selecting the item. Values 0, 2 and any unmatched value keep the news feed shown at
            // start.
            1 -> selectAllPetsTab()
            3 -> bottomMenu.selectedItemId = R.id.mapTab
            4, 5 -> bottomMenu.selectedItemId = R.id.profileTab
            6 -> bottomMenu.selectedItemId = R.id.infodesk
        }

        viewModel.apply {
            viewEvents.observe(this@MainActivity, Observer { handleViewEvent(it) })
            placesState.observe(this@MainActivity, Observer { requestLocationPermission(it) })
        }
    }

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Code 1 is the one used in requestLocationPermission, and only one permission is asked
        // for, so only the first result is read. A denial or an empty result registers nothing.
        if (requestCode == 1 &&
            grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            geofence.addGeofences(geofencePendingIntent)
        }
    }

    internal fun handleViewEvent(event: MainViewEvent) {
        when (event) {
            is OpenTab -> showFragment(event.tab)
        }
    }

    internal fun requestLocationPermission(placesState: DataState<*>) {
        // Only a SuccessResult places state starts location work; other states leave permissions
        // and geofences untouched.
        if (placesState is SuccessResult) {
            // Below Android M, permissions are granted at install time, so geofences are
            // registered with no runtime check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    1
                )
            } else {
                geofence.addGeofences(geofencePendingIntent)
            }
        }
    }

    /**
     * Each call builds a new fragment instance. Index 2 also shows the news feed, and any index
     * outside 0..6 leaves the container unchanged.
     */
    fun showFragment(index: Int) {
        when (index) {
            0 -> ViewUtils.replaceFragment(this, NewsFeedFragment(), R.id.mainContainer)
            1 -> ViewUtils.replaceFragment(this, AllPetsFragment(), R.id.mainContainer)
            2 -> ViewUtils.replaceFragment(this, NewsFeedFragment(), R.id.mainContainer)
            3 -> ViewUtils.replaceFragment(this, DogFriendlyPlacesFragment(), R.id.mainContainer)
            4 -> ViewUtils.replaceFragment(this, ProfileFragment(), R.id.mainContainer)
            5 -> ViewUtils.replaceFragment(this, ProfileLoggedOutFragment(), R.id.mainContainer)
            6 -> ViewUtils.replaceFragment(this, InfoDeskFragment(), R.id.mainContainer)
        }
    }

    /**
     * Selecting allPetsTab also passes the selection to the attached BottomNavigationListener.
     */
    fun selectAllPetsTab() {
        showFragment(1)
        bottomMenu.selectedItemId = R.id.allPetsTab
    }

    companion object {

        /**
         * previousState uses the same codes that MainActivity reads from "previous_state" at
         * start-up.
         */
        fun newIntent(from: Context, previousState: Int): Intent {
            return Intent(from, MainActivity::class.java).apply {
                putExtra("previous_state", previousState)
            }
        }
    }
}
