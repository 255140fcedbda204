/*
 * A GmsClient subclass for one service that supplies its start action and interface descriptor and
 * turns the connected binder into an interface object. The settings and the connection and failure
 * listeners go straight to the base class.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.GmsClient;

/**
 * Client for service id 39; getStartServiceAction gives the start action and getServiceDescriptor the interface descriptor.
 */
public final class ServiceClient extends GmsClient {
   public ServiceClient(Context context, Looper looper, ClientSettings settings, ApiClient.ConnectedListener connected, ApiClient.FailedListener failed) {
      super(context, looper, 39, settings, connected, failed);
   }

   @Override
   public final String getStartServiceAction() {
      return "com.google.android.gms.common.service.START";
   }

   @Override
   public final String getServiceDescriptor() {
      return "com.google.android.gms.common.internal.service.ICommonService";
   }

   @Override
   public final IInterface createServiceInterface(IBinder binder) {
      // A null binder gives null. If queryLocalInterface returns a RemoteResultCallback, that
      // object is used directly; anything else, including a null result, is wrapped in a
      // ServiceProxy built on the binder.
      if (binder == null) {
         return null;
      } else {
         IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.ICommonService");
         return (IInterface)(iInterface instanceof RemoteResultCallback ? (RemoteResultCallback)iInterface : new ServiceProxy(binder));
      }
   }
}
