package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Decides where the app goes after the splash screen. */
class SplashViewModel : ViewModel() {

    val navigationEvents = MutableLiveData<NavigationEvent>()

    fun proceed() {
    }
}
