/*
 * Base for the binder-side certificates API. asInterface turns an IBinder into a CertificatesApi,
 * using the in-process implementation when one is registered under the descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class GoogleCertificatesApiStub extends BinderStub implements CertificatesApi {
    protected GoogleCertificatesApiStub() {
        super(null);
    }

    public static CertificatesApi asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface returns the local object when the binder lives in this process.
        // Otherwise the binder is wrapped in a CertificatesApiProxy for calls across processes.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
        if (queryLocalInterface instanceof CertificatesApi) {
            return (CertificatesApi) queryLocalInterface;
        }
        return new CertificatesApiProxy(iBinder);
    }
}
