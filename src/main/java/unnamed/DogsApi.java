package unnamed;

import com.elvera.data.networking.model.user.response.DeleteAccountResponse;
import com.elvera.data.networking.model.user.response.EmailExistResponse;
import com.elvera.data.networking.model.user.response.LoginResponse;
import com.elvera.data.networking.model.user.response.UserResponse;
import com.elvera.domain.model.user.request.ChangePasswordRequest;
import com.elvera.domain.model.user.request.LoginRequest;
import com.elvera.domain.model.user.request.ResetPasswordRequest;
import com.elvera.domain.model.user.request.SocialLoginRequest;

/**
 * Network requests for authentication and the current user.
 */
public interface DogsApi {
    /**
     * Registers a new user.
     *
     * @param userRequestBlob user details that should be registered in the system
     * @param file            file part sent with the user details
     * @return {@link LoginResponse} of the registered user
     */
    @Multipart
    @Post("auth/sign-up")
    Object signUp(
            @PartParam("data") RequestBody userRequestBlob,
            @PartParam MultipartBody.Part file,
            Continuation<? super HttpResponse<LoginResponse>> continuation
    );


    /**
     * Signs in a user.
     *
     * @param loginRequest user details for signing in
     * @return {@link LoginResponse} of the signed in user
     */
    @Post("auth/sign-in")
    Object signIn(
            @ParamQualifier LoginRequest loginRequest,
            Continuation<? super HttpResponse<LoginResponse>> continuation
    );


    /**
     * Revokes the current user's access.
     */
    @Get("me/revoke")
    Object revokeAccess(Continuation<? super HttpResponse<Unit>> continuation);


    /**
     * Get current user request.
     *
     * @return {@link UserResponse}
     */
    @Get("me")
    Object getCurrentUser(Continuation<? super HttpResponse<UserResponse>> continuation);


    /**
     * Send password reset request for specified email address.
     *
     * @param email email of the registered user
     */
    @Get("auth/recover-password")
    Object requestPasswordResetByEmail(
            @QueryParam("email") String email,
            Continuation<? super HttpResponse<Unit>> continuation
    );


    /**
     * Send password reset email request.
     *
     * @param resetPasswordRequest with email of registered user.
     */
    @Post("auth/recover-password")
    Object requestPasswordReset(
            @ParamQualifier ResetPasswordRequest resetPasswordRequest,
            Continuation<? super HttpResponse<Unit>> continuation
    );


    /**
     * Sign in with Facebook.
     *
     * @param socialLoginRequest social login details
     */
    @Post("auth/facebook")
    Object signInWithFacebook(
            @ParamQualifier SocialLoginRequest socialLoginRequest,
            Continuation<? super HttpResponse<LoginResponse>> continuation
    );


    /**
     * Sign in with Google.
     *
     * @param socialLoginRequest social login details
     */
    @Post("auth/google")
    Object signInWithGoogle(
            @ParamQualifier SocialLoginRequest socialLoginRequest,
            Continuation<? super HttpResponse<LoginResponse>> continuation
    );


    /**
     * Delete current user account.
     */
    @Get("me/delete")
    Object deleteAccount(Continuation<? super HttpResponse<DeleteAccountResponse>> continuation);


    /**
     * Check if email exists
     */
    @Get("auth/find-user")
    Object findUserByEmail(
            @QueryParam("email") String email,
            Continuation<? super HttpResponse<EmailExistResponse>> continuation
    );


    /**
     * Updates current user
     */
    @Multipart
    @Put("me")
    Object updateCurrentUser(
            @PartParam("data") RequestBody userRequestBlob,
            @PartParam MultipartBody.Part file,
            Continuation<? super HttpResponse<UserResponse>> continuation
    );


    /**
     * Change user password.
     */
    @Post("auth/change-password")
    Object changePassword(
            @ParamQualifier ChangePasswordRequest changePasswordRequest,
            Continuation<? super HttpResponse<Unit>> continuation
    );
}
