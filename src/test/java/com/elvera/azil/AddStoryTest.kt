/*
 * Drives the add-story screen under Robolectric against the backend that AppTestRule provides.
 * Helpers sign in, open the screen directly or through the feed's first row, and add images
 * through the source chooser, gallery or camera intents and the cropper. Tests then check the
 * image count, the publish button's state and the newest feed post. Activity results are fed back
 * by hand with receiveResult, so each helper must take started activities in the order the screen
 * launches them.
 */
package com.elvera.azil

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.elvera.azil.ui.feed.addstory.view.activity.AddStoryActivity
import com.theartofdev.edmodo.cropper.CropImageActivity
import kotlinx.coroutines.runBlocking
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
import unnamed.NewsApi
import unnamed.ImageUriHandler
import unnamed.NewsFeedFragment
import unnamed.SuccessResult
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AddStoryTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Custom getters re-read on every use rather than capturing a value when the test class is
     * built.
     */
    private val koin get() = KoinContextHandler.get()
    private val application get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: AddStoryActivity

    /**
     * Signs in before building the screen so that it starts with a logged-in user.
     */
    private fun open() {
        signIn("ana@example.com", "ana12345")
        activity = Robolectric.buildActivity(AddStoryActivity::class.java).setup().get()
        waitUntil { true }
    }

    /** The feed tab hosted in a plain activity; its first row is the add-post row. */
    private fun tapAddPostInTheFeed(): Pair<AppCompatActivity, RecyclerView> {
        // A plain AppCompatActivity hosts the feed fragment, so the activity that the add-post row
        // starts is recorded on this host.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val feed = NewsFeedFragment()
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, feed).commitNow()
        val list = feed.requireView().findViewById<RecyclerView>(R.id.recyclerViewNews)
        // Waits for the feed's first load to succeed and for row 0 to be laid out before tapping
        // it.
        waitUntil { feed.viewModel.resultLiveData.value is SuccessResult<*> && list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return host to list
    }

    private fun view(id: Int) = activity.findViewById<View>(id)

    /**
     * Reads the photo adapter's item count again on every access.
     */
    private val images get() = activity.findViewById<RecyclerView>(R.id.photos).adapter!!.itemCount

    /** A photo as a file the system hands over. */
    private fun photoFile(name: String) = File(application.cacheDir, name).apply {
        // Writes a blank 40 by 20 bitmap as PNG into the cache directory, replacing any earlier
        // file with that name.
        outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun chooseSource(name: String) {
        // Waits 1100 ms, longer than the 1000 ms click throttle in the shared view helpers, so
        // that back-to-back picks are not dropped.
        Thread.sleep(1100)
        view(R.id.addPhotosContainer).performClick()
        chooseOption(activity, 2, name)
    }

    /** The cropper takes the picked image; its "Crop" answers the screen. */
    private fun crop() {
        val request = shadowOf(activity).nextStartedActivityForResult
        // Fails at once if the screen started anything other than the cropper.
        assertEquals(CropImageActivity::class.java.name, request.intent.component!!.className)
        // The cropper is built from the screen's own intent. Its button is found by position, as
        // the second child of the content's first child, so a different cropper layout breaks this
        // lookup.
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, request.intent).setup().get()
        (cropper.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup)
            .let { (it.getChildAt(0) as ViewGroup).getChildAt(1) as Button }.performClick()
        // Hands the cropper's result code and intent back to the screen as the system would.
        shadowOf(activity).receiveResult(request.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        waitUntil { true }
    }

    private fun pickFromGallery(name: String) {
        chooseSource("Gallery")
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The gallery request must be ACTION_PICK. The reply carries a file Uri to a freshly
        // written image.
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photoFile(name))))
        crop()
    }

    @Test
    fun aPostPublishedWithTwoImagesAppearsAtTheTopOfTheFeed() {
        // Read permission is granted up front so the gallery pick goes straight to the picker.
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        signIn("ana@example.com", "ana12345")
        val (host, list) = tapAddPostInTheFeed()
        // Tapping the add-post row starts the add-story screen for a result. That intent is reused
        // to build the screen, so its extras match.
        waitUntil { shadowOf(host).peekNextStartedActivityForResult() != null }
        val request = shadowOf(host).nextStartedActivityForResult
        activity = Robolectric.buildActivity(AddStoryActivity::class.java, request.intent).setup().get()
        waitUntil { true }
        assertEquals("Ana Horvat", (view(R.id.author) as TextView).text.toString())
        pickFromGallery("one.png")
        pickFromGallery("two.png")
        assertEquals(2, images)
        // Publish stays disabled with images but no description, and it turns on once text is
        // entered.
        assertFalse(view(R.id.publish).isEnabled)
        activity.findViewById<EditText>(R.id.descriptionInput).setText("Two new friends")
        assertTrue(view(R.id.publish).isEnabled)
        view(R.id.publish).performClick()
        waitUntil { view(R.id.success).visibility == View.VISIBLE }
        view(R.id.finishAddingPost).performClick()
        // Returns the screen's result to the feed host. Row 1 is then checked, since row 0 is the
        // add-post row.
        shadowOf(host).receiveResult(request.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        waitUntil { (list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.postText)?.text ?: "") == "Two new friends" }
        // Checks the backend too: the map matches pageParams(1), and the newest post holds both
        // images.
        val top = runBlocking { koin.get<NewsApi>().latestNews(mapOf("page" to 1, "take" to 15), "").body()!!.news[0] }
        assertEquals(2, top.photo.size)
    }

    @Test
    fun writingAPostWhenLoggedOutAsksToLogIn() {
        // Not signed in here, so the tap shows a dialog whose OK should open authorization.
        val (host, _) = tapAddPostInTheFeed()
        waitUntil { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(host).peekNextStartedActivity() != null }
        assertEquals("com.elvera.azil.ui.authorization.view.activity.AuthorizationActivity", shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun theCameraAsksForItsPermissionsThenItsPhotoIsCropped() {
        // Registers a fake camera activity so the capture intent resolves.
        shadowOf(application.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        open()
        chooseSource("Camera")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // OK on the dialog leads to a permission request with request code 2.
        waitUntil { shadowOf(activity).lastRequestedPermission != null }
        assertEquals(2, shadowOf(activity).lastRequestedPermission.requestCode)
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Calls the result callback directly with both grants, because Robolectric records
        // permission requests without answering them.
        activity.onRequestPermissionsResult(2, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(0, 0))

        val capture = shadowOf(activity).nextStartedActivityForResult
        // The capture intent must carry a content Uri in EXTRA_OUTPUT. The test writes the photo
        // bytes there as a camera app would.
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content", output.scheme)
        application.contentResolver.openOutputStream(output)!!.use { it.write(photoFile("camera.png").readBytes()) }
        // The reply intent is null, as when a camera writes to EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        crop()
        assertEquals(1, images)
    }

    @Test
    fun afterFiveImagesNoMoreCanBeAdded() {
        open()
        // Passes five Uris straight to the image handler, skipping the chooser and the cropper.
        repeat(5) { ImageUriHandler(activity).invoke(Uri.fromFile(photoFile("p$it.png"))) }
        waitUntil { true }
        assertEquals(5, images)
        // Once there are five images, the add-photos container is GONE.
        assertEquals(View.GONE, view(R.id.addPhotosContainer).visibility)
    }

    @Test
    fun aCropThatReturnsNothingAddsNoImage() {
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        open()
        chooseSource("Gallery")
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photoFile("x.png"))))
        // The crop step answers RESULT_OK with no intent, and this must add no image.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertEquals(0, images)
    }

    @Test
    fun aServerErrorHidesTheProgressShowsNoSuccessAndPublishCanBeTriedAgain() {
        open()
        activity.findViewById<EditText>(R.id.descriptionInput).setText("Hello")
        // Stopping the backend makes the publish request fail.
        app.backend.stop()
        view(R.id.publish).performClick()
        waitUntil { view(R.id.progressBar).visibility == View.GONE }
        assertEquals(View.GONE, view(R.id.success).visibility)
        assertTrue(view(R.id.publish).isEnabled)
    }
}
