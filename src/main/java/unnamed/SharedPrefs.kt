package unnamed

import android.content.SharedPreferences
import com.elvera.domain.model.user.LoginData

/** The signed-in user's session and the app's own settings. */
class SharedPrefs(private val preferences: SharedPreferences) {

    fun saveLoginData(loginData: LoginData) {
        // apply() saves in the background, but reads straight after it already see the new values.
        preferences.edit()
            .putString(TOKEN, loginData.token)
            .putString(EMAIL, loginData.email)
            .putString(USER_ID, loginData.userId)
            .putString(NAME, loginData.name)
            .putString(PROFILE_IMAGE, loginData.profileImage)
            .apply()
    }

    /** The signed-in user's details; empty strings when signed out. */
    fun getLoginData() = LoginData(getToken(), get(EMAIL), get(USER_ID), get(NAME), get(PROFILE_IMAGE))

    private fun get(key: String) = preferences.getString(key, "") ?: ""

    fun getToken(): String = preferences.getString(TOKEN, "") ?: ""

    /**
     * Signed in means a non-empty token. A missing or empty token means signed out.
     */
    fun isLoggedIn(): Boolean = getToken().isNotEmpty()

    fun getEmail(): String = preferences.getString(EMAIL, "") ?: ""

    fun getUserId(): String = preferences.getString(USER_ID, "") ?: ""

    /** Favourite buttons on the pets lists (a setting, on unless turned off). */
    fun isFavoritesEnabled(): Boolean = preferences.getBoolean(FAVORITES_ENABLED, true)
    fun getName(): String = preferences.getString(NAME, "") ?: ""

    fun getProfileImage(): String = preferences.getString(PROFILE_IMAGE, "") ?: ""

    fun isOnboarded(): Boolean = preferences.getBoolean(ONBOARDED, false)

    /**
     * Nothing here clears this flag, and clear() keeps it.
     */
    fun setOnboarded() = preferences.edit().putBoolean(ONBOARDED, true).apply()

    /** Signs out: the session goes, the app's own settings stay. */
    fun clear() {
        preferences.edit().remove(TOKEN).remove(EMAIL).remove(USER_ID).remove(NAME).remove(PROFILE_IMAGE).apply()
    }

    private companion object {
        /**
         * These key names are what is stored on the device; renaming one loses the saved value.
         */
        const val TOKEN = "token"
        const val EMAIL = "email"
        const val USER_ID = "user_id"
        const val NAME = "name"
        const val PROFILE_IMAGE = "profile_image"
        const val ONBOARDED = "onboarded"
        const val FAVORITES_ENABLED = "favorites_enabled"
    }
}
