package unnamed

import com.elvera.domain.model.Result
import com.elvera.domain.model.policy.CurrentPolicy
import com.elvera.domain.model.policy.PolicyData

/** The terms and privacy policy as the screens use them. */
class PolicyUseCase(private val policyRepository: PolicyRepository) {

    /**
     * Passes straight through. Failures reach the caller as the repository's Result, and nothing
     * is retried or cached here.
     */
    suspend fun getCurrentPolicy(): Result<CurrentPolicy> = policyRepository.getCurrentPolicy()

    /** Whether the signed-in user has new terms or a new privacy policy to accept. */
    suspend fun getPolicyStatus(): Result<PolicyData> = policyRepository.getPolicyStatus()

    /** Accepts the given versions; a null version leaves that document as it was. */
    suspend fun savePolicy(termsVersion: String?, privacyVersion: String?): Result<Unit> =
        policyRepository.acceptPolicy(termsVersion, privacyVersion)
}
