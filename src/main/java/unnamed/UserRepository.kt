/*
 * Declares the suspending backend calls for the user's account, each returning its payload wrapped
 * in the domain Result type. There are four ways to sign in and get LoginData: registration, email
 * and password, and two access-token logins. The other calls read or change the signed-in account.
 * The interface keeps no state and sets no call order.
 */
package unnamed

import com.elvera.domain.model.Result
import com.elvera.domain.model.user.DeleteAccountData
import com.elvera.domain.model.user.EmailExistData
import com.elvera.domain.model.user.LoginData
import com.elvera.domain.model.user.UserData
import com.elvera.domain.model.user.request.ChangePasswordRequest
import com.elvera.domain.model.user.request.RegisterRequest
import com.elvera.domain.model.user.request.ResetPasswordRequest
import com.elvera.domain.model.user.request.UserRequest
import java.io.File

/** The user's account on the backend: sign-in, sign-up, password and profile. */
interface UserRepository {
    /**
     * The file is optional and travels with the request. A successful registration yields the same
     * LoginData as the login calls.
     */
    suspend fun registerUser(request: RegisterRequest, file: File?): Result<LoginData>
    suspend fun loginUser(email: String, password: String): Result<LoginData>
    suspend fun revokeMyAccount(): Result<Unit>
    /**
     * The access token from the sign-in provider is passed as given. The matching Facebook call
     * below works the same way.
     */
    suspend fun loginUserWithGoogle(accessToken: String): Result<LoginData>
    suspend fun loginUserWithFacebook(accessToken: String): Result<LoginData>
    /**
     * Unlike revokeMyAccount, which yields only Unit, this call returns DeleteAccountData.
     */
    suspend fun deleteMyAccount(): Result<DeleteAccountData>
    suspend fun checkIfEmailExists(email: String): Result<EmailExistData>
    suspend fun getMe(): Result<UserData>
    suspend fun changePassword(request: ChangePasswordRequest): Result<Unit>
    suspend fun forgotPassword(email: String): Result<Unit>
    suspend fun resetPassword(request: ResetPasswordRequest): Result<Unit>
    /**
     * Takes an optional file like registerUser, and returns the same UserData type that getMe
     * gives.
     */
    suspend fun setMe(request: UserRequest, file: File?): Result<UserData>
}
