package unnamed

import com.elvera.azil.R

/** The info desk's sections that open as a coming-soon screen, with the page that each one links to. */
enum class FutureFeature(
    @JvmField val titleRes: Int,
    @JvmField val descriptionRes: Int,
    @JvmField val buttonRes: Int,
    @JvmField val urlRes: Int
) {
    /**
     * Each entry holds string resource ids in this order: title, description, button text and the
     * link.
     */
    SPONSORS(R.string.sponsors_title, R.string.sponsors_description, R.string.sponsors_button, R.string.sponsors_url),
    VOLUNTEER(R.string.volunteer_title, R.string.volunteer_description, R.string.volunteer_button, R.string.volunteer_url)
}
