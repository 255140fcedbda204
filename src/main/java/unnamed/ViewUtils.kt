/*
 * Gathers stateless helpers that the screens call directly or through the top-level extensions at
 * the end. They cover fragment transactions, toolbar and status bar flags, visibility and fades,
 * dialogs, Glide image loading, map marker icons, filter rows, input checks and image upload
 * parts. Some helpers take their Context from the Koin container and others from
 * App.getInstance(), so both must be ready before those helpers run. Most members are @JvmStatic
 * so Java can call them on the class. Several extensions, such as View.show, delegate straight
 * back into this object.
 */
package unnamed

import android.content.Context
import android.view.animation.AlphaAnimation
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
import android.app.Activity
import android.content.DialogInterface
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.elvera.azil.App
import android.graphics.BitmapFactory
import com.elvera.domain.model.filter.FilterModel
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.material.snackbar.Snackbar
import androidx.core.content.ContextCompat
import com.elvera.domain.model.Result
import com.elvera.domain.model.dogs.DogsDomain
import org.koin.core.context.KoinContextHandler
import java.io.File
import java.text.SimpleDateFormat
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.util.Date
import java.util.Locale

/** Helpers that the screens share. */
object ViewUtils {

    /**
     * Looks up Connectivity in the global Koin context on every call, so Koin must already be
     * started with a Connectivity definition.
     */
    @JvmStatic
    fun hasInternet(): Boolean = KoinContextHandler.get().get<Connectivity>().isConnected()

    /**
     * The transaction is not added to the back stack, and commit() runs later rather than at once.
     * As with any commit(), calling it after the activity has saved its state throws.
     */
    @JvmStatic
    fun replaceFragment(activity: FragmentActivity, fragment: Fragment, containerId: Int) =
        activity.supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()

    /** The screen's toolbar (R.id.toolbar) as the activity's action bar. */
    @JvmStatic
    fun setupToolbar(activity: AppCompatActivity) = activity.setSupportActionBar(activity.findViewById<Toolbar>(R.id.toolbar))

    /**
     * A new formatter is made on each call and uses the default time zone. Day and month get
     * leading zeros, and a dot follows the year, as in 05.03.YYYY.
     */
    @JvmStatic
    fun formatDate(millis: Long): String = SimpleDateFormat("dd.MM.yyyy.", Locale.getDefault()).format(Date(millis))

    /**
     * Plain decimal with no grouping, so 1500 gives "1500".
     */
    @JvmStatic
    fun formatCount(count: Int): String = count.toString()

    /**
     * Reads from the App singleton, unlike stringOf below, which resolves its Context from Koin.
     */
    @JvmStatic
    fun getString(res: Int): String = App.getInstance().getString(res)

    @JvmStatic
    fun View.gone() { visibility = View.GONE }

    @JvmStatic
    fun View.invisible() { visibility = View.INVISIBLE }

    /**
     * False means GONE, not INVISIBLE, so the hidden view takes no space in the layout.
     */
    @JvmStatic
    fun View.visibleIf(visible: Boolean) { visibility = if (visible) View.VISIBLE else View.GONE }

    /** Clicks within a second of the last accepted one are dropped. */
    @JvmStatic
    fun View.onClick(action: () -> Unit) = setOnClickListener(throttle<View>(1000L) { action() })


    /**
     * The bar stays up for LENGTH_LONG. The view is only used to find a parent to attach the bar
     * to.
     */
    @JvmStatic
    fun showSnackbar(text: String, view: View) = Snackbar.make(view, text, Snackbar.LENGTH_LONG).show()

    /** A message with OK (runs onOk) and Cancel. */
    @JvmStatic
    fun showDialog(activity: Activity, title: String, message: String?, onOk: () -> Unit) {
        // onOk reaches the positive button through ClickCallbackListener. Cancel has no listener,
        // so it only dismisses the dialog and onOk never runs.
        AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton(R.string.ok_button, ClickCallbackListener(onOk))
            .setNegativeButton(R.string.cancel_button, null)
            .show()
    }

    /** A message with OK only; onOk runs when it closes. */
    @JvmStatic
    fun Activity.showInfoDialog(title: String, message: String, onOk: () -> Unit) {
        // Because setCancelable(false) blocks closing by back press or an outside tap, the OK
        // button is the only way to close it.
        AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
            .setPositiveButton(R.string.ok_button, ClickCallbackListener(onOk))
            .show()
    }

    /**
     * Goes through the View.show and View.hide extensions, which call back into show and hide
     * here, so false means GONE.
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = if (visible) view.show() else view.hide()

    /** Shows the child fragment in the fragment's container. */
    @JvmStatic
    fun replaceFragment(fragment: Fragment, containerId: Int, child: Fragment) {
        // Uses the child fragment manager, so the child lives within the parent fragment's
        // lifecycle. It is not added to the back stack.
        fragment.childFragmentManager.beginTransaction().replace(containerId, child).commit()
    }

    /**
     * Decodes the marker drawable into a new bitmap on every call. setSelectedStyle swaps in the
     * other drawable, so calling this one restores the default look.
     */
    @JvmStatic
    fun setDefaultStyle(marker: Marker, context: Context) = marker.setIcon(
        BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.icn_marker)))

    @JvmStatic
    fun setSelectedStyle(marker: Marker, context: Context) = marker.setIcon(
        BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.icn_marker_selected)))

    /**
     * Keys match the filterValueKey of the options in defaultFilters. Any other string, including
     * a different case such as "Cafe", gives 0, which is not a valid resource id.
     */
    @JvmStatic
    fun getPlaceTypeIcon(type: String): Int = when (type) {
        "restaurant" -> R.drawable.icn_restaurant
        "cafe" -> R.drawable.icn_cafe
        "park" -> R.drawable.icn_park
        else -> 0
    }

    /** The places filter screen's rows: headers at 0 and 3, as FilterAdapter lays them out. */
    @JvmStatic
    fun defaultFilters(): List<FilterModel> = App.getInstance().let {
        // Each group title is read once and used both as the header row's text and as each of its
        // options' group label.
        val food = it.getString(R.string.filter_places_food)
        val outdoors = it.getString(R.string.filter_places_outdoors)
        // Header rows carry only the type and title. Option rows add a label, the key that
        // getPlaceTypeIcon matches, and an icon. Adding an option to the first group would push
        // the second header past index 3.
        listOf(
            FilterModel("type", food),
            FilterModel("type", food, it.getString(R.string.filter_places_restaurant), "restaurant", R.drawable.icn_restaurant),
            FilterModel("type", food, it.getString(R.string.filter_places_cafe), "cafe", R.drawable.icn_cafe),
            FilterModel("type", outdoors),
            FilterModel("type", outdoors, it.getString(R.string.filter_places_park), "park", R.drawable.icn_park)
        )
    }

    /** The pet filter screen's rows, all unchecked: a header, then its options, per group. */
    @JvmStatic
    fun emptyPetFilters(): List<FilterModel> {
        // The Context comes from Koin here, while defaultFilters uses App.getInstance().
        val context = KoinContextHandler.get().get<Context>()
        // Makes one header row followed by one row per option, all with the same type and title.
        // For example, gender gives three rows: a header, then male and female.
        fun group(type: String, title: Int, vararg options: Pair<String, Int>) =
            listOf(FilterModel(type, context.getString(title))) +
                options.map { (key, label) -> FilterModel(type, context.getString(title), context.getString(label), key) }
        // Row counts are 3, 4 and 4, so the list has 11 rows, with headers at indices 0, 3 and 7.
        return group("gender", R.string.filter_gender, "male" to R.string.filter_male, "female" to R.string.filter_female) +
            group("age", R.string.filter_age, "puppy" to R.string.all_pets_age_puppy, "adult" to R.string.all_pets_age_adult,
                "senior" to R.string.all_pets_age_senior) +
            group("size", R.string.filter_size, "small" to R.string.all_pets_size_small, "medium" to R.string.all_pets_size_midi,
                "large" to R.string.all_pets_size_big)
    }

    /** The checked options of one filter group, as the API takes them ("male,female"). */
    @JvmStatic
    fun joinFilters(type: String, checked: List<FilterModel>) =
        checked.filter { it.filterType == type }.joinToString(",") { it.filterValueKey }

    /**
     * The page is passed through as given, and take is always PAGE_SIZE, so page 2 gives {page=2,
     * take=15}.
     */
    @JvmStatic
    fun pageParams(page: Int) = mapOf("page" to page, "take" to PAGE_SIZE)

    /** Hands a value on only when there is one. */
    @JvmStatic
    fun collectParams(value: String, collect: (String) -> Unit) {
        // Only "" is skipped. A blank value such as " " is still collected.
        if (value.isNotEmpty()) collect(value)
    }

    suspend fun fetchDogs(
        getDogs: DogsSearchContract,
        page: Int,
        filtersToApply: List<FilterModel> = emptyList(),
        searchText: String = "",
        sortOrder: SortOrder,
        seed: Int
    ): Result<DogsDomain> = getDogs.searchDogs(page, searchText, filtersToApply, sortOrder, seed)

    /**
     * The placeholder shows while loading and again on error, so a failed load or a null url ends
     * on the placeholder.
     */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Int) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view)
    }

    @JvmStatic
    fun loadDrawable(view: ImageView, drawable: Int) {
        // Glide.with(view) ties the request to the lifecycle of the view's fragment or activity.
        Glide.with(view).load(drawable).into(view)
    }

    @JvmStatic
    fun show(view: View) {
        // Together with hide below, this is the target of the View.show, View.hide and setVisible
        // calls.
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** A question whose OK runs onOk. */
    @JvmStatic
    fun showAlert(context: Context, title: String, message: String, onOk: DialogInterface.OnClickListener) {
        // Takes a ready OnClickListener and any Context, unlike showDialog. The Context still has
        // to be one that can show a dialog window, such as an Activity.
        AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(R.string.ok_button, onOk).setNegativeButton(R.string.cancel_button, null).show()
    }

    /**
     * Same result as getString above, but the Context is resolved through Koin.
     */
    @JvmStatic
    fun stringOf(id: Int): String = KoinContextHandler.get().get<Context>().getString(id)

    @JvmStatic
    fun setClickEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    @JvmStatic
    fun animateIn(view: View) {
        // Alpha is zeroed before the view becomes visible so that it never flashes at full
        // opacity. The fade uses the animator's default duration.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f)
    }

    @JvmStatic
    fun animateOut(view: View) {
        // GONE is set only when the fade ends normally. If the animation is cancelled, the end
        // action does not run. Alpha is left at 0, which animateIn resets.
        view.animate().alpha(0f).withEndAction { view.visibility = View.GONE }
    }

    /** A white status bar with dark icons. */
    @JvmStatic
    fun applyLightStatusBar(activity: Activity) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.white)
        // Assigning the flag replaces every other systemUiVisibility flag the window had, not only
        // the icon colour.
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * Blank text, such as spaces only, counts as no content.
     */
    @JvmStatic
    fun hasContent(text: String) = text.isNotBlank()

    @JvmStatic
    fun enable(view: View) {
        view.isEnabled = true
    }

    @JvmStatic
    fun disable(view: View) {
        view.isEnabled = false
    }

    /**
     * Hides the soft keyboard for the window the view belongs to, so the view must be attached for
     * its window token to match.
     */
    @JvmStatic
    fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }


    /**
     * Used by pageParams as the take value.
     */
    const val PAGE_SIZE = 15

    /**
     * Null and "" are rejected before matching. matches() needs the whole string to fit, so
     * surrounding spaces fail, and a domain without a dot, as in "a@b", fails too.
     */
    @JvmStatic
    fun isValidEmail(email: String?): Boolean = !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** At least six characters, as the backend asks. */
    @JvmStatic
    fun isValidPassword(password: String?): Boolean = (password?.length ?: 0) >= 6

    /** The emailed reset code; its format is the server's. */
    @JvmStatic
    fun isValidCode(code: String?): Boolean = !code.isNullOrBlank()

    /**
     * A whitespace-only name is rejected, and there is no length limit.
     */
    @JvmStatic
    fun isValidName(name: String?): Boolean = !name.isNullOrBlank()

    /**
     * Unlike hasContent and isValidName, a string of spaces counts as not empty here.
     */
    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    @JvmOverloads
    fun fadeIn(view: View, duration: Long = 200) {
        // The view is made VISIBLE first because AlphaAnimation only changes how the view is
        // drawn, not its visibility or alpha property.
        show(view)
        view.startAnimation(AlphaAnimation(0f, 1f).apply { this.duration = duration })
    }

    @JvmStatic
    @JvmOverloads
    fun fadeOut(view: View, duration: Long = 200) {
        view.startAnimation(AlphaAnimation(1f, 0f).apply { this.duration = duration })
        // hide runs straight after the animation starts, not when it ends.
        hide(view)
    }

    /** Dark status bar icons over the collapsed (light) header, light ones over the expanded one. */
    @JvmStatic
    fun setCollapsedStatusBar(activity: AppCompatActivity) {
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    @JvmStatic
    fun setExpandedStatusBar(activity: AppCompatActivity) {
        // Zero clears every flag, which brings back light icons and also drops any other flags the
        // window had.
        activity.window.decorView.systemUiVisibility = 0
    }

    @JvmStatic
    fun replaceFragment(activity: FragmentActivity, containerId: Int, fragment: Fragment, addToBackStack: Boolean) {
        val transaction = activity.supportFragmentManager.beginTransaction().replace(containerId, fragment)
        // The back stack entry has a null name, so popping it brings back the fragment that was
        // replaced in that container.
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    /** An image with rounded corners (radius in pixels). */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Int, corners: Int) {
        // Setting a transform stops Glide from adding its own transform based on the ImageView's
        // scaleType, so centerCrop from the layout is not applied.
        Glide.with(view).load(url).transform(com.bumptech.glide.load.resource.bitmap.RoundedCorners(corners))
            .placeholder(placeholder).error(placeholder).into(view)
    }

    /** The day a scheduled account deletion takes effect. */
    @JvmStatic
    fun formatDeletionDate(millis: Long): String = formatDate(millis)

    /** Asks to log in; onOk opens the login. */
    @JvmStatic
    fun Activity.showLoginDialog(onOk: () -> Unit) =
        showDialog(this, getString(R.string.login_required_title), getString(R.string.login_required_message), onOk)

    /** Why a permission is needed; OK asks for it (onOk gets the request code). */
    @JvmStatic
    fun showRationale(activity: Activity, message: String, onOk: (Int) -> Unit, requestCode: Int) {
        // OK hands requestCode to onOk. Cancel has no listener and only dismisses, so onOk does
        // not run then.
        AlertDialog.Builder(activity).setMessage(message)
            .setPositiveButton(R.string.ok_button) { _, _ -> onOk(requestCode) }
            .setNegativeButton(R.string.cancel_button, null)
            .show()
    }

    /**
     * True only for an existing regular file. Directories, missing paths and null give false.
     */
    @JvmStatic
    fun isValidPath(path: String?): Boolean = path != null && File(path).isFile

    /** The image file as an upload part named "images". */
    @JvmStatic
    fun fromPath(path: String): MultipartBody.Part = File(path).let {
        // The part is labelled image/jpeg whatever the file's real format, and it uses the file's
        // name. The body reads the file when it is written, so the file must still exist at upload
        // time.
        MultipartBody.Part.createFormData("images", it.name, RequestBody.create(MediaType.parse("image/jpeg"), it))
    }
}

/**
 * The ?. call does nothing when the activity has no action bar, for example before setupToolbar.
 * showTitle below works the same way.
 */
fun AppCompatActivity.hideTitle() = supportActionBar?.setDisplayShowTitleEnabled(false)

fun AppCompatActivity.showTitle() = supportActionBar?.setDisplayShowTitleEnabled(true)

/**
 * ResourcesCompat.getFont loads the font synchronously on the calling thread.
 */
fun loadTypeface(context: Context, fontRes: Int): Typeface? = ResourcesCompat.getFont(context, fontRes)

/**
 * Takes the first child of the navigation view as its menu view. The cast throws if that child is
 * of another type.
 */
fun BottomNavigationView.getMenuView() = getChildAt(0) as BottomNavigationMenuView

/**
 * Gives one entry per child of the menu view, in child order. Each child is cast, so any child
 * that is not an item view throws.
 */
fun BottomNavigationView.getBottomNavigationItemViews(): List<BottomNavigationItemView> =
    getMenuView().let { menuView -> (0 until menuView.childCount).map { menuView.getChildAt(it) as BottomNavigationItemView } }

fun ImageView.loadImage(url: String?, placeholder: Int) = ViewUtils.loadImage(this, url, placeholder)

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun View.hideKeyboard() = ViewUtils.hideKeyboard(this)

/**
 * fadeIn and fadeOut here use the 200 ms default duration.
 */
fun View.fadeIn() = ViewUtils.fadeIn(this)

fun View.fadeOut() = ViewUtils.fadeOut(this)

/** Runs action on a tap, at most once every intervalMs. */
fun View.setOnThrottledClickListener(intervalMs: Long, action: (View) -> Unit) = setOnClickListener(throttle(intervalMs, action))
