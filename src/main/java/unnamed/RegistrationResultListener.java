/*
 * Passes a registration's id to the result holder and returns true once the entry is completed,
 * registered or failed. Otherwise, and on every failure callback, it returns false without
 * touching the holder.
 */
package unnamed;

public class RegistrationResultListener implements ResultCallback {
	public final ResultHolder<String> callback;

	public RegistrationResultListener(ResultHolder<String> readableStringResultHolder) {
		this.callback = readableStringResultHolder;
	}

	@Override
	public boolean onSuccess(RegistrationEntry result) {
		boolean success;
		if (!result.isCompleted() &&
			((RegistrationEntryValue) result).status != RegistrationState.Status.REGISTERED &&
			!result.isFailed()) {
			success = false;
		} else {
			callback.setResult(((RegistrationEntryValue) result).id);
			success = true;
		}

		return success;
	}

	@Override
	public boolean onFailure(RegistrationEntry result, Exception exception) {
		return false;
	}
}
