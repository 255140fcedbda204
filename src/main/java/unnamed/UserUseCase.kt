/*
 * Gives the screens one entry point to the user account calls by forwarding each call unchanged to
 * the injected UserRepository. Each repository Result comes back as is. It holds no state, adds no
 * checks and needs no call order. Some names differ from the repository's: send maps to
 * forgotPassword, and checkEmailExists maps to checkIfEmailExists.
 */
package unnamed

import com.elvera.domain.model.user.request.ChangePasswordRequest
import com.elvera.domain.model.user.request.RegisterRequest
import com.elvera.domain.model.user.request.ResetPasswordRequest
import com.elvera.domain.model.user.request.UserRequest
import java.io.File

/** The user's account as the screens use it (also called ForgotPasswordUseCase by its callers). */
class UserUseCase(private val userRepository: UserRepository) {

    /**
     * Return types are inferred from the repository, so each method yields exactly the Result type
     * its repository call declares.
     */
    suspend fun checkEmailExists(email: String) = userRepository.checkIfEmailExists(email)

    suspend fun loginUser(email: String, password: String) = userRepository.loginUser(email, password)

    /**
     * The token is handed on as the repository's accessToken argument; the Google login below does
     * the same.
     */
    suspend fun loginWithFacebook(token: String) = userRepository.loginUserWithFacebook(token)

    suspend fun loginWithGoogle(token: String) = userRepository.loginUserWithGoogle(token)

    suspend fun registerUser(request: RegisterRequest, file: File?) = userRepository.registerUser(request, file)

    /** Sends a password reset code to the email. */
    suspend fun send(email: String) = userRepository.forgotPassword(email)

    suspend fun resetPassword(request: ResetPasswordRequest) = userRepository.resetPassword(request)

    suspend fun changePassword(request: ChangePasswordRequest) = userRepository.changePassword(request)

    suspend fun getMe() = userRepository.getMe()

    suspend fun setMe(request: UserRequest, file: File?) = userRepository.setMe(request, file)

    suspend fun deleteMyAccount() = userRepository.deleteMyAccount()

    suspend fun revokeMyAccount() = userRepository.revokeMyAccount()
}
