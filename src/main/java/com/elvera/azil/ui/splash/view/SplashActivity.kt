/*
 * Shows the splash layout and turns SplashViewModel navigation events into Navigator calls. For
 * every event except ShowTerms, the activity finishes after handing off. Terms open for a result;
 * an OK result for REQUEST_TERMS calls proceed, so the view model can emit its next event.
 * OpenNewsDetails opens the item named by a "newsItemId" extra in the launching intent. Without
 * that extra, proceed is called after a two-second wait.
 */
package com.elvera.azil.ui.splash.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.elvera.azil.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseActivity
import unnamed.Finish
import unnamed.NavigationEvent
import unnamed.Navigator
import unnamed.OpenMain
import unnamed.OpenNewsDetails
import unnamed.OpenOnboarding
import unnamed.ShowTerms
import unnamed.SplashViewModel

class SplashActivity : BaseActivity() {

    private val viewModel: SplashViewModel by viewModel()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result leaves the splash waiting.
        if (resultCode == Activity.RESULT_OK && requestCode == Navigator.REQUEST_TERMS) {
            viewModel.proceed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        viewModel.navigationEvents.observe(this, Observer { handleNavigation(it) })
    }

    private fun handleNavigation(event: NavigationEvent) {
        when (event) {
            is ShowTerms -> {
                // The splash stays open here, because the answer arrives later through
                // onActivityResult.
                navigator.showTerms(event.policyData)
            }
            Finish -> {
                navigator.close()
                finish()
            }
            OpenMain -> {
                navigator.openMain()
                finish()
            }
            OpenOnboarding -> {
                navigator.openOnboarding()
                finish()
            }
            OpenNewsDetails -> {
                val extras = intent?.extras
                if (extras != null && extras.containsKey("newsItemId")) {
                    // The extra must be a String for this cast to succeed.
                    val newsItemId = extras["newsItemId"] as String
                    navigator.openNewsDetails(newsItemId)
                    finish()
                } else {
                    // The coroutine runs in GlobalScope, so the wait and the later proceed call
                    // are not tied to this activity's lifecycle.
                    GlobalScope.launch { checkIsOnboarded() }
                }
            }
        }
    }

    private suspend fun checkIsOnboarded() {
        // Holds for 2000 ms before asking the view model for the next navigation step.
        delay(2000)
        viewModel.proceed()
    }
}
