/*
 * Immutable value holding sign-in request options, compared and hashed by all nine fields. The
 * only constructor sets every flag to false and every reference to null, so any instance built
 * equals DEFAULT and has the same hash.
 */
package unnamed;

import java.util.Arrays;

public final class CredentialRequestOptions implements ApiDescriptor.Options.OptionalOptions {

    public static final CredentialRequestOptions DEFAULT = new CredentialRequestOptions();

    public final boolean supportsIdTokens;
    public final boolean supportsAuthCode;
    public final String serverClientId;
    public final boolean forceCodeForRefreshToken;
    public final boolean forceAccountSelection;
    public final String accountName;
    public final String idToken;
    public final Long createdAt;
    public final Long expiresAt;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CredentialRequestOptions)) {
            return false;
        }
        CredentialRequestOptions credentialRequestOptions = (CredentialRequestOptions) obj;
        // Boolean flags are compared with ==, while the String and Long fields go through
        // ViewUtils.equal. Any field added or removed must change here and in hashCode together,
        // or equal objects could hash differently.
        return this.supportsIdTokens == credentialRequestOptions.supportsIdTokens && this.supportsAuthCode == credentialRequestOptions.supportsAuthCode && ViewUtils.equal(this.serverClientId, credentialRequestOptions.serverClientId) && this.forceCodeForRefreshToken == credentialRequestOptions.forceCodeForRefreshToken && this.forceAccountSelection == credentialRequestOptions.forceAccountSelection && ViewUtils.equal(this.accountName, credentialRequestOptions.accountName) && ViewUtils.equal(this.idToken, credentialRequestOptions.idToken) && ViewUtils.equal(this.createdAt, credentialRequestOptions.createdAt) && ViewUtils.equal(this.expiresAt, credentialRequestOptions.expiresAt);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode covers the same nine fields that equals compares, in the same order.
        // Null elements count as 0, so the all-null default instance hashes without error.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.supportsIdTokens), Boolean.valueOf(this.supportsAuthCode), this.serverClientId, Boolean.valueOf(this.forceCodeForRefreshToken), Boolean.valueOf(this.forceAccountSelection), this.accountName, this.idToken, this.createdAt, this.expiresAt});
    }

    public CredentialRequestOptions() {
        this.supportsIdTokens = false;
        this.supportsAuthCode = false;
        this.serverClientId = null;
        this.forceCodeForRefreshToken = false;
        this.forceAccountSelection = false;
        this.accountName = null;
        this.idToken = null;
        this.createdAt = null;
        this.expiresAt = null;
    }
}
