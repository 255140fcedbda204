/*
 * Covers the dog details screen and the adoption form it opens, each built through Robolectric
 * from an intent with the extras the screen reads. details starts the screen from any intent
 * setup, and detailsOf also waits for the name to appear. Tests that expect no name, such as an
 * unknown id or offline, therefore use details directly. Seeded dogs are referred to by id: d1 is
 * Luna, d2 is Rex, d4 is Medo, and the adoption tests use d5. Favourites are checked both through
 * events on the default EventBus and through DogRepository.getMyDogs.
 */
package com.elvera.azil

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.elvera.azil.ui.pets.adopt.view.AdoptPetActivity
import com.elvera.azil.ui.pets.details.view.PetDetailsActivity
import com.elvera.domain.model.ImagesData
import com.elvera.domain.model.Success
import com.elvera.domain.model.dogs.Dog
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.BottomOptionsDialog
import unnamed.DogRepository
import unnamed.FeedEvent
import unnamed.ViewUtils

@RunWith(RobolectricTestRunner::class)
class PetDetailsTest {
    @get:Rule
    val app = AppTestRule()

    private val koin get() = KoinContextHandler.get()

    /**
     * Ids on the first page of the signed-in user's dogs, read through the repository rather than
     * any screen.
     */
    private fun myDogs(): List<String> = runBlocking {
        (koin.get<DogRepository>().getMyDogs(ViewUtils.pageParams(1)) as Success).data.map { it.id }
    }

    /**
     * The lambda adds extras to an intent aimed at PetDetailsActivity, and setup() then runs the
     * screen through create, start and resume.
     */
    private fun details(intent: Intent.() -> Unit): PetDetailsActivity = Robolectric.buildActivity(PetDetailsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PetDetailsActivity::class.java).apply(intent)).setup().get()

    /**
     * Returns only after the name text is non-empty, so the fields read by the test are already
     * filled.
     */
    private fun detailsOf(dogId: String) = details { putExtra("dog_id", dogId) }.also { screen ->
        waitUntil { screen.findViewById<TextView>(R.id.petName).text.isNotEmpty() }
    }

    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    @Test
    fun theDetailsShowTheDogAndItsPhotosOpenFullScreen() {
        val screen = detailsOf("d2")

        assertEquals("Rex", text(screen, R.id.petName))
        assertEquals("Large", text(screen, R.id.petDetailsSize))
        assertEquals("Adult", text(screen, R.id.petDetailsAge))
        assertEquals("Rex is five, calm at home and needs a garden.", text(screen, R.id.petDetailsDescription))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.adoptPet).visibility)
        val pager = screen.findViewById<ViewPager>(R.id.imagesPager)
        assertEquals(1, pager.adapter!!.count)

        pager.getChildAt(0).performClick()
        val gallery = shadowOf(screen).nextStartedActivity
        assertEquals(".ui.gallery.view.FullScreenActivity", gallery.component!!.shortClassName)
        assertEquals(1, (gallery.getSerializableExtra("image_data") as ImagesData).images.size)
    }

    @Test
    fun aFavouriteMadeOnTheDetailsIsAmongMyPetsAndTheOtherScreensHear() {
        signIn("ana@example.com", "ana12345")
        val heard = mutableListOf<FeedEvent>()
        // An anonymous subscriber: EventBus finds onEvent through @Subscribe and calls it for each
        // posted FeedEvent.
        val listener = object {
            @Subscribe
            fun onEvent(event: FeedEvent) {
                heard.add(event)
            }
        }
        // Registered before the screen opens, so no event from the tap can be missed.
        EventBus.getDefault().register(listener)
        val screen = detailsOf("d3")
        val heart = screen.findViewById<View>(R.id.iconFavoriteHolder)

        heart.performClick()
        waitUntil { heard.isNotEmpty() }

        // Unregistered before the assertions, so the listener does not stay on the process-wide
        // default bus.
        EventBus.getDefault().unregister(listener)
        // Exactly one FeedEvent is expected, it marks the dog as a favourite, and the heart is
        // enabled again afterwards.
        assertTrue(heard.single().isFavourite)
        assertTrue("d3" in myDogs())
        assertTrue(heart.isEnabled)
    }

    @Test
    fun aSignedOutUserIsAskedToSignInBeforeAFavourite() {
        val screen = detailsOf("d3")
        // Without signIn, the save tap shows an alert titled with the login-required string
        // instead of saving.
        screen.findViewById<View>(R.id.saveFavouritePet).performClick()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(screen.getString(R.string.add_to_favorites_login_required_alert_title),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
    }

    @Test
    fun sharingSendsTheDogsLink() {
        val screen = detailsOf("d2")
        screen.findViewById<View>(R.id.sharePet).performClick()

        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val chooser = shadowOf(screen).nextStartedActivity
        val message = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The message starts with the greeting and the short link domain.
        assertTrue(message, message.startsWith("Meet Rex! He is looking for a home: https://shelter.page.link"))
        // The dog's page sits percent-encoded inside the link parameter of the shared link, so the
        // text is decoded before the search.
        assertTrue(message, Uri.decode(message).contains("link=http://shelter.example/dog=d2"))
    }

    @Test
    fun anIncomingPetLinkOpensThatDog() {
        // First checks that the manifest routes a browsable view intent for this address to
        // PetDetailsActivity.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("http://shelter.example/dog=d4")).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(PetDetailsActivity::class.java.name,
            RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        // Then starts the screen with the link added through withDynamicLink instead of a dog_id
        // extra, and d4 must load as Medo.
        val screen = details { withDynamicLink("http://shelter.example/dog=d4") }

        waitUntil { text(screen, R.id.petName) == "Medo" }
        assertEquals("Senior", text(screen, R.id.petDetailsAge))
    }

    @Test
    fun aDogThatIsGoneShowsTheEmptyScreen() {
        // An id the backend does not know ends on the empty layout, so details is used because no
        // name will ever show.
        val screen = details { putExtra("dog_id", "nobody") }

        waitUntil { screen.findViewById<View>(R.id.emptyLayout).visibility == View.VISIBLE }
    }

    @Test
    fun withoutInternetATapRetries() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // details rather than detailsOf, since no name can load while offline.
        val screen = details { putExtra("dog_id", "d1") }
        val noInternet = screen.findViewById<View>(R.id.noInternetLayout)
        waitUntil { noInternet.visibility == View.VISIBLE }

        shadowOf(connectivity).setActiveNetworkInfo(network)
        // The tap reloads once the network is back, and d1 must show as Luna.
        noInternet.performClick()
        waitUntil { text(screen, R.id.petName) == "Luna" }
    }

    @Test
    fun theMoreAboutSheetOffersSponsoring() {
        val screen = detailsOf("d1")
        screen.findViewById<View>(R.id.moreAboutPet).performClick()
        // The sheet is a BottomOptionsDialog in the activity's own manager; the first of its three
        // options starts FutureFeatureActivity.
        waitUntil { screen.supportFragmentManager.fragments.any { it is BottomOptionsDialog } }
        val options = screen.supportFragmentManager.fragments.filterIsInstance<BottomOptionsDialog>().single().requireView().findViewById<RecyclerView>(R.id.profileOptions)
        waitUntil { options.childCount == 3 }

        options.getChildAt(0).performClick()
        assertEquals(".ui.futurefeature.view.activity.FutureFeatureActivity", shadowOf(screen).nextStartedActivity.component!!.shortClassName)
    }

    /**
     * Taps adopt on the details of dogId, checks that the started intent carries that Dog as
     * extra_dog, and builds AdoptPetActivity from that very intent.
     */
    private fun adoptScreenFor(dogId: String): AdoptPetActivity {
        val screen = detailsOf(dogId)
        screen.findViewById<View>(R.id.adoptPet).performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(dogId, (started.getSerializableExtra("extra_dog") as Dog).id)
        return Robolectric.buildActivity(AdoptPetActivity::class.java, started).setup().get()
    }

    @Test
    fun anAdoptionRequestReachesTheShelterWithTheFormsValues() {
        val form = adoptScreenFor("d5")
        val send = form.findViewById<Button>(R.id.adoptPet)
        form.findViewById<EditText>(R.id.userFullNameInput).setText("Mia Horvat")
        form.findViewById<EditText>(R.id.emailInput).setText("mia@example.com")
        form.findViewById<EditText>(R.id.adoptionMessage).setText("We have a garden.")
        // With name, email and message filled, the send button stays disabled until the brochure
        // box is ticked.
        assertFalse(send.isEnabled)
        form.findViewById<CheckBox>(R.id.acceptBrochure).isChecked = true
        assertTrue(send.isEnabled)

        send.performClick()
        waitUntil { form.findViewById<View>(R.id.successAdoptionLayout).visibility == View.VISIBLE }

        // Exactly one adoption reaches the backend; userId is left out of the comparison, and
        // every other field must match the form.
        val request = app.backend.adoptions().single()
        assertEquals(mapOf("name" to "Mia Horvat", "email" to "mia@example.com", "message" to "We have a garden.",
            "petId" to "d5", "isAcceptBrochure" to true), request.filterKeys { it != "userId" })
    }

    @Test
    fun aBadEmailKeepsTheRequestBackAndIsPointedOut() {
        val form = adoptScreenFor("d5")
        val email = form.findViewById<EditText>(R.id.emailInput)
        form.findViewById<EditText>(R.id.userFullNameInput).setText("Mia Horvat")
        form.findViewById<CheckBox>(R.id.acceptBrochure).isChecked = true
        // Focus moves into the email field and, after an incomplete address is typed, away to the
        // message field; the error is then visible and sending stays disabled.
        email.requestFocus()
        email.setText("mia@")
        form.findViewById<EditText>(R.id.adoptionMessage).requestFocus()

        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.emailError).visibility)
        assertFalse(form.findViewById<Button>(R.id.adoptPet).isEnabled)
    }

    @Test
    fun aSignedInUsersNameAndEmailAreFilledIn() {
        signIn("ana@example.com", "ana12345")
        val form = adoptScreenFor("d5")

        // Signing in first fills the email field with the account's address and fills the name
        // field with some text.
        assertEquals("ana@example.com", form.findViewById<EditText>(R.id.emailInput).text.toString())
        assertTrue(form.findViewById<EditText>(R.id.userFullNameInput).text.isNotEmpty())
    }
}
