/*
 * Binder base that registers itself as the local IInterface under a descriptor and routes incoming
 * transactions. Codes above 0x00FFFFFF go to the base Binder; other codes must carry the matching
 * interface token before dispatchTransaction handles them.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceBinder extends Binder implements IInterface {

	public InterfaceBinder(String descriptor) {
		super();
		attachInterface(this, descriptor);
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
		throws RemoteException {
		boolean looper = false;
		// Codes above the last call transaction belong to the base Binder.
		if (code > 0x00FFFFFF) {
			looper = super.onTransact(code, data, reply, flags);
		} else {
			// enforceInterface throws SecurityException when the parcel's token differs from this
			// descriptor, so such calls never reach dispatch.
			data.enforceInterface(getInterfaceDescriptor());
		}

		if (looper) return true;

		// High codes the base Binder did not handle also fall through to here.
		return dispatchTransaction(code, data, reply, flags);
	}

	// Subclasses that handle calls override this.
	public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
		throw null;
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

}
