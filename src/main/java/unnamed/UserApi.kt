package unnamed

import com.elvera.data.networking.model.policies.response.CurrentPoliciesResponse
import com.elvera.data.networking.model.policies.response.PolicyResponse
import com.elvera.data.networking.model.user.response.DeleteAccountResponse
import com.elvera.data.networking.model.user.response.EmailExistResponse
import com.elvera.data.networking.model.user.response.LoginResponse
import com.elvera.data.networking.model.user.response.UserResponse
import com.elvera.domain.model.user.request.ChangePasswordRequest
import com.elvera.domain.model.user.request.LoginRequest
import com.elvera.domain.model.user.request.ResetPasswordRequest
import com.elvera.domain.model.policy.request.AcceptPolicyRequest
import com.elvera.domain.model.user.request.SocialLoginRequest
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Network requests for authentication and the current user.
 */
interface UserApi {
    /**
     * Registers a new user.
     *
     * @param userRequestBlob user details that should be registered in the system
     * @param file            file part sent with the user details
     * @return {@link LoginResponse} of the registered user
     */
    @Multipart
    @POST("auth/sign-up")
    suspend fun signUp(
            @Part("data") userRequestBlob: RequestBody,
            @Part file: MultipartBody.Part?
    ): Response<LoginResponse>


    /**
     * Signs in a user.
     *
     * @param loginRequest user details for signing in
     * @return {@link LoginResponse} of the signed in user
     */
    @POST("auth/sign-in")
    suspend fun signIn(
            @Body loginRequest: LoginRequest
    ): Response<LoginResponse>


    /**
     * Revokes the current user's access.
     */
    @GET("me/revoke")
    suspend fun revokeAccess(): Response<Unit>


    /**
     * Get current user request.
     *
     * @return {@link UserResponse}
     */
    @GET("me")
    suspend fun getCurrentUser(): Response<UserResponse>


    /**
     * Send password reset request for specified email address.
     *
     * @param email email of the registered user
     */
    @GET("auth/recover-password")
    suspend fun requestPasswordResetByEmail(
            @Query("email") email: String
    ): Response<Unit>


    /**
     * Send password reset email request.
     *
     * @param resetPasswordRequest with email of registered user.
     */
    @POST("auth/recover-password")
    suspend fun requestPasswordReset(
            @Body resetPasswordRequest: ResetPasswordRequest
    ): Response<Unit>


    /**
     * Sign in with Facebook.
     *
     * @param socialLoginRequest social login details
     */
    @POST("auth/facebook")
    suspend fun signInWithFacebook(
            @Body socialLoginRequest: SocialLoginRequest
    ): Response<LoginResponse>


    /**
     * Sign in with Google.
     *
     * @param socialLoginRequest social login details
     */
    @POST("auth/google")
    suspend fun signInWithGoogle(
            @Body socialLoginRequest: SocialLoginRequest
    ): Response<LoginResponse>


    /**
     * Delete current user account.
     */
    @GET("me/delete")
    suspend fun deleteAccount(): Response<DeleteAccountResponse>


    /**
     * Check if email exists
     */
    @GET("auth/find-user")
    suspend fun findUserByEmail(
            @Query("email") email: String
    ): Response<EmailExistResponse>


    /**
     * Updates current user
     */
    @Multipart
    @PUT("me")
    suspend fun updateCurrentUser(
            @Part("data") userRequestBlob: RequestBody,
            @Part file: MultipartBody.Part?
    ): Response<UserResponse>


    /**
     * Change user password.
     */
    @POST("auth/change-password")
    suspend fun changePassword(
            @Body changePasswordRequest: ChangePasswordRequest
    ): Response<Unit>

    /**
     * Whether the signed-in user has to accept new terms or a new privacy policy.
     */
    @GET("policies/status")
    suspend fun getPolicyStatus(): Response<PolicyResponse>

    /**
     * The current terms and privacy policy.
     */
    @GET("policies/current")
    suspend fun getCurrentPolicy(): Response<CurrentPoliciesResponse>

    /**
     * Accepts the given versions of the terms and of the privacy policy for the signed-in user.
     */
    @POST("policies/accept")
    suspend fun acceptPolicy(@Body acceptPolicyRequest: AcceptPolicyRequest): Response<Unit>
}
