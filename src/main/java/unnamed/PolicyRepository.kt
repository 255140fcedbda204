/*
 * Fetches the current terms and privacy policy and the user's acceptance status, and posts
 * accepted versions. Each call goes through fetchData and maps the response to a Result with
 * toResult.
 */
package unnamed

import com.elvera.domain.model.Result
import com.elvera.domain.model.policy.CurrentPolicy
import com.elvera.domain.model.policy.PolicyData
import com.elvera.domain.model.policy.request.AcceptPolicyRequest

/** The terms and privacy policy: the current ones, the user's acceptance of them. */
class PolicyRepository(private val userApi: UserApi) : BaseRepository() {

    suspend fun getCurrentPolicy(): Result<CurrentPolicy> = fetchData { userApi.getCurrentPolicy().toResult() }

    suspend fun getPolicyStatus(): Result<PolicyData> = fetchData { userApi.getPolicyStatus().toResult() }

    suspend fun acceptPolicy(termsVersion: String?, privacyVersion: String?): Result<Unit> = fetchData {
        // Either version may be null and is sent as given.
        userApi.acceptPolicy(AcceptPolicyRequest(termsVersion, privacyVersion)).toResult()
    }
}
