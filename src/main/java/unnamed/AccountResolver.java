package unnamed;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;

public class AccountResolver extends AuthInterface.Stub {

    /**
     * Reads the account with the calling identity cleared; returns null when it cannot be read.
     *
     * @see AuthInterface#getAccount()
     */
    public static Account getAccount(AuthInterface auth) {
        if (auth != null) {
            // The caller's identity is cleared for the call and restored in finally, even on
            // RemoteException.
            long clearCallingIdentity = Binder.clearCallingIdentity();
            try {
                return auth.getAccount();
            } catch (RemoteException e) {
                return null;
            } finally {
                Binder.restoreCallingIdentity(clearCallingIdentity);
            }
        } else {
            return null;
        }
    }
}
