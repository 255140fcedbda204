package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The onboarding pages' navigation; finishing or skipping them is remembered, so the splash goes to main afterwards. */
class OnboardingViewModel(private val sharedPrefs: SharedPrefs) : ViewModel() {

    @JvmField
    val navigationEvents = MutableLiveData<OnboardingStep>()

    /** Skipping closes the onboarding. */
    fun onSkip() {
        // Stored before the event is sent, so the flag is set whatever the observer does next.
        sharedPrefs.setOnboarded()
        navigationEvents.value = OnboardingStep.CLOSE
    }

    /** The last page's button opens the main screen. */
    fun completeOnboarding() {
        // Stored first here too, so finishing also keeps the splash from reopening the onboarding.
        sharedPrefs.setOnboarded()
        navigationEvents.value = OnboardingStep.OPEN_MAIN
    }
}

/** In ordinal order: close the onboarding, open the main screen, go to the next page. */
enum class OnboardingStep { CLOSE, OPEN_MAIN, NEXT }
