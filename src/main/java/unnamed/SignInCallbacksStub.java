/*
 * Binder stub for sign-in callbacks under the ISignInCallbacks descriptor. dispatchTransaction
 * reads the parcel arguments for transaction codes 3, 4, 6, 7 and 8 and replies with no exception;
 * only code 8 passes what it reads on, to notifyResult. Other codes return false, reporting the
 * transaction as not handled.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends BinderStub2 implements ServiceCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Each code's arguments must be read in the same order the caller wrote them into the
        // parcel.
        switch (code) {
            case 3: {
                // A ConnectionResult comes first, then a SignInResult.
                ConnectionResult first = ParcelHelper.readParcelable(data, ConnectionResult.CREATOR);
                SignInResult second = ParcelHelper.readParcelable(data, SignInResult.CREATOR);
                // writeNoException tells the caller the call succeeded before true is returned.
                reply.writeNoException();
                return true;
            }
            case 4: {
                Status status = ParcelHelper.readParcelable(data, Status.CREATOR);
                reply.writeNoException();
                return true;
            }
            case 6: {
                Status status = ParcelHelper.readParcelable(data, Status.CREATOR);
                reply.writeNoException();
                return true;
            }
            case 7: {
                Status status = ParcelHelper.readParcelable(data, Status.CREATOR);
                // A Status comes first, then the GoogleSignInAccount.
                GoogleSignInAccount acct = ParcelHelper.readParcelable(data, GoogleSignInAccount.CREATOR);

                reply.writeNoException();
                return true;
            }
            case 8: {
                Response response = ParcelHelper.readParcelable(data, Response.CREATOR);
                // The result is handed on before the reply is written.
                this.notifyResult(response);
                reply.writeNoException();
                return true;
            }

            default:
                // Returning false marks the code as not handled by this stub.
                return false;
        }
    }
}
