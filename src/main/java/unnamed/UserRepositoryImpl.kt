/*
 * Implements user account operations by turning domain requests into calls on userApi and wrapping
 * each in fetchData so callers get a Result. Registration, the three sign-in paths and profile
 * updates also persist login data through sharedPrefs from the callback passed to toResult. The
 * two multipart methods serialize the request to JSON with Gson and attach an optional JPEG part
 * named image.
 */
package unnamed

import com.elvera.domain.model.Result
import com.elvera.domain.model.user.DeleteAccountData
import com.elvera.domain.model.user.EmailExistData
import com.elvera.domain.model.user.LoginData
import com.elvera.domain.model.user.UserData
import com.elvera.domain.model.user.request.ChangePasswordRequest
import com.elvera.domain.model.user.request.LoginRequest
import com.elvera.domain.model.user.request.RegisterRequest
import com.elvera.domain.model.user.request.ResetPasswordRequest
import com.elvera.domain.model.user.request.SocialLoginRequest
import com.elvera.domain.model.user.request.UserRequest
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class UserRepositoryImpl(val userApi: UserApi, val sharedPrefs: SharedPrefs) : BaseRepository(), UserRepository {

    /**
     * The JSON body and optional image part are built before fetchData is entered, outside the
     * block it wraps.
     */
    override suspend fun registerUser(request: RegisterRequest, file: File?): com.elvera.domain.model.Result<LoginData> {
        val requestJson = Gson().toJson(request)
        val mediaTypeJson = MediaType.parse("application/json")
        val requestBody = RequestBody.create(mediaTypeJson, requestJson)
        val part: MultipartBody.Part?
        if (file != null && file.exists()) {
            val mediaType = MediaType.parse("image/jpeg")
            val requestFile = RequestBody.create(mediaType, file)
            // MultipartBody.Part is used to send also the actual file name
            part = MultipartBody.Part.createFormData("image", file.name, requestFile)
        } else {
            part = null
        }

        return fetchData {
            userApi.signUp(requestBody, part).toResult {
                // Stores the returned login data in sharedPrefs as a side effect of conversion.
                sharedPrefs.saveLoginData(it)
            }
        }
    }

    /**
     * The credentials are wrapped in a LoginRequest inside fetchData, and a successful response is
     * saved the same way as after registration.
     */
    override suspend fun loginUser(email: String, password: String): com.elvera.domain.model.Result<LoginData> {
        return fetchData {
            val request = LoginRequest(email, password)
            userApi.signIn(request).toResult {
                sharedPrefs.saveLoginData(it)
            }
        }
    }

    override suspend fun revokeMyAccount(): com.elvera.domain.model.Result<Unit> {
        return fetchData {
            // Stored login data in sharedPrefs is left unchanged here, as in deleteMyAccount.
            userApi.revokeAccess().toResult()
        }
    }

    override suspend fun loginUserWithGoogle(accessToken: String): com.elvera.domain.model.Result<LoginData> {
        return fetchData {
            val request = SocialLoginRequest(accessToken)
            // Google and Facebook sign-in send the same SocialLoginRequest shape and differ only
            // in the endpoint called.
            userApi.signInWithGoogle(request).toResult {
                sharedPrefs.saveLoginData(it)
            }
        }
    }

    override suspend fun loginUserWithFacebook(accessToken: String): com.elvera.domain.model.Result<LoginData> {
        return fetchData {
            val request = SocialLoginRequest(accessToken)
            userApi.signInWithFacebook(request).toResult {
                sharedPrefs.saveLoginData(it)
            }
        }
    }

    override suspend fun deleteMyAccount(): com.elvera.domain.model.Result<DeleteAccountData> {
        return fetchData {
            userApi.deleteAccount().toResult()
        }
    }

    override suspend fun checkIfEmailExists(email: String): com.elvera.domain.model.Result<EmailExistData> {
        return fetchData {
            userApi.findUserByEmail(email).toResult()
        }
    }

    /**
     * Returns fresh UserData without updating sharedPrefs; only setMe persists profile changes.
     */
    override suspend fun getMe(): com.elvera.domain.model.Result<UserData> {
        return fetchData {
            userApi.getCurrentUser().toResult()
        }
    }

    override suspend fun changePassword(request: ChangePasswordRequest): com.elvera.domain.model.Result<Unit> {
        return fetchData {
            userApi.changePassword(request).toResult()
        }
    }

    override suspend fun forgotPassword(email: String): com.elvera.domain.model.Result<Unit> {
        return fetchData {
            // Sends only the email, while resetPassword sends a full ResetPasswordRequest to a
            // separate endpoint.
            userApi.requestPasswordResetByEmail(email).toResult()
        }
    }

    override suspend fun resetPassword(request: ResetPasswordRequest): com.elvera.domain.model.Result<Unit> {
        return fetchData {
            userApi.requestPasswordReset(request).toResult()
        }
    }

    /**
     * Mirrors registerUser's body building, but calls updateCurrentUser and merges the result into
     * stored login data.
     */
    override suspend fun setMe(request: UserRequest, file: File?): com.elvera.domain.model.Result<UserData> {
        val requestJson = Gson().toJson(request)
        val mediaTypeJson = MediaType.parse("application/json")
        val requestBody = RequestBody.create(mediaTypeJson, requestJson)
        val part: MultipartBody.Part?
        if (file != null && file.exists()) {
            val mediaType = MediaType.parse("image/jpeg")
            val requestFile = RequestBody.create(mediaType, file)
            // MultipartBody.Part is used to send also the actual file name
            part = MultipartBody.Part.createFormData("image", file.name, requestFile)
        } else {
            part = null
        }

        return fetchData {
            // LoginData is rebuilt from the token already in sharedPrefs plus the updated user's
            // email, id, name and profileImage, so the stored token is kept across a profile
            // update.
            userApi.updateCurrentUser(requestBody, part).toResult { user ->
                sharedPrefs.saveLoginData(
                    LoginData(
                        sharedPrefs.getToken(),
                        user.email, user.id, user.name, user.profileImage
                    )
                )
            }
        }
    }
}
