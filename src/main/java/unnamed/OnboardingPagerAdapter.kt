/*
 * Pager adapter over four onboarding fragments that are created along with the adapter; only the
 * current page is resumed.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.elvera.azil.R

/** The four onboarding pages. */
class OnboardingPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Built eagerly, and the same instance is returned for a position each time, so the order here
     * is the order the pages are shown.
     */
    @JvmField
    val pages = arrayOf(
        OnboardingFragment.Companion.newInstance(R.string.onboarding_title_news, R.string.onboarding_desc_news, R.drawable.onboarding_news),
        OnboardingFragment.Companion.newInstance(R.string.onboarding_title_pets, R.string.onboarding_desc_pets, R.drawable.onboarding_pets),
        OnboardingFragment.Companion.newInstance(R.string.onboarding_title_places, R.string.onboarding_desc_places, R.drawable.onboarding_places),
        OnboardingFragment.Companion.newInstance(R.string.onboarding_title_adopt, R.string.onboarding_desc_adopt, R.drawable.onboarding_adopt)
    )

    /**
     * Position must be 0 to 3; any other throws.
     */
    override fun getItem(position: Int): Fragment = pages[position]

    override fun getCount() = pages.size
}
