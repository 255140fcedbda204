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
import unnamed.MediaType.Companion.toMediaTypeOrNull
import unnamed.MultipartBody
import unnamed.RequestBody
import java.io.File

class UserRepositoryImpl(val userApi: DogsApi, val sharedPrefs: SharedPrefs) : BaseRepository(), UserRepository {

    /**
     * The JSON body and the optional image are built before fetchData, so only the network call
     * and the saving of the result run inside it.
     */
    override suspend fun registerUser(request: RegisterRequest, file: File?): com.elvera.domain.model.Result<LoginData> {
        val requestJson = Gson().toJson(request)
        val mediaTypeJson = "application/json".toMediaTypeOrNull()
        val requestBody = RequestBody.create(mediaTypeJson, requestJson)
        val part: MultipartBody.Part?
        if (file != null && file.exists()) {
            val mediaType = "image/jpeg".toMediaTypeOrNull()
            val requestFile = RequestBody.create(mediaType, file)
            // MultipartBody.Part is used to send also the actual file name
            part = MultipartBody.Part.createFormData("image", file.name, requestFile)
        } else {
            part = null
        }

        // Login data is saved only through the handleResponse callback.
        return fetchData {
            ViewUtils.handleResponse(userApi.signUp(requestBody, part)) {
                sharedPrefs.saveLoginData(it)
            }
        }
    }

    /**
     * Login data is stored by the same callback as in registration, so every sign-in path leaves
     * sharedPrefs in the same shape.
     */
    override suspend fun loginUser(email: String, password: String): com.elvera.domain.model.Result<LoginData> {
        return fetchData {
            val request = LoginRequest(email, password)
            ViewUtils.handleResponse(userApi.signIn(request)) {
                sharedPrefs.saveLoginData(it)
            }
        }
    }

    override suspend fun revokeMyAccount(): com.elvera.domain.model.Result<Unit> {
        return fetchData {
            ViewUtils.handleEmptyResponse(userApi.revokeAccess())
        }
    }

    override suspend fun loginUserWithGoogle(accessToken: String): com.elvera.domain.model.Result<LoginData> {
        return fetchData {
            val request = SocialLoginRequest(accessToken)
            ViewUtils.handleResponse(userApi.signInWithGoogle(request)) {
                sharedPrefs.saveLoginData(it)
            }
        }
    }

    override suspend fun loginUserWithFacebook(accessToken: String): com.elvera.domain.model.Result<LoginData> {
        return fetchData {
            val request = SocialLoginRequest(accessToken)
            ViewUtils.handleResponse(userApi.signInWithFacebook(request)) {
                sharedPrefs.saveLoginData(it)
            }
        }
    }

    override suspend fun deleteMyAccount(): com.elvera.domain.model.Result<DeleteAccountData> {
        return fetchData {
            ViewUtils.handleResponse(userApi.deleteAccount())
        }
    }

    override suspend fun checkIfEmailExists(email: String): com.elvera.domain.model.Result<EmailExistData> {
        return fetchData {
            ViewUtils.handleResponse(userApi.findUserByEmail(email))
        }
    }

    override suspend fun getMe(): com.elvera.domain.model.Result<UserData> {
        return fetchData {
            ViewUtils.handleResponse(userApi.getCurrentUser())
        }
    }

    override suspend fun changePassword(request: ChangePasswordRequest): com.elvera.domain.model.Result<Unit> {
        return fetchData {
            ViewUtils.handleEmptyResponse(userApi.changePassword(request))
        }
    }

    override suspend fun forgotPassword(email: String): com.elvera.domain.model.Result<Unit> {
        return fetchData {
            ViewUtils.handleEmptyResponse(userApi.requestPasswordResetByEmail(email))
        }
    }

    override suspend fun resetPassword(request: ResetPasswordRequest): com.elvera.domain.model.Result<Unit> {
        return fetchData {
            ViewUtils.handleEmptyResponse(userApi.requestPasswordReset(request))
        }
    }

    /**
     * Builds the same JSON plus optional image multipart body as registerUser, but sends it as an
     * update of the current user.
     */
    override suspend fun setMe(request: UserRequest, file: File?): com.elvera.domain.model.Result<UserData> {
        val requestJson = Gson().toJson(request)
        val mediaTypeJson = "application/json".toMediaTypeOrNull()
        val requestBody = RequestBody.create(mediaTypeJson, requestJson)
        val part: MultipartBody.Part?
        if (file != null && file.exists()) {
            val mediaType = "image/jpeg".toMediaTypeOrNull()
            val requestFile = RequestBody.create(mediaType, file)
            // MultipartBody.Part is used to send also the actual file name
            part = MultipartBody.Part.createFormData("image", file.name, requestFile)
        } else {
            part = null
        }

        return fetchData {
            // The update returns UserData, not LoginData. The stored token is read back and
            // re-saved with the new email, id, name and image, so that changing the profile keeps
            // the session.
            ViewUtils.handleResponse(userApi.updateCurrentUser(requestBody, part)) { user ->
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
