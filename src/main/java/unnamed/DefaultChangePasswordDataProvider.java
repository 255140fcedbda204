/*
 * Zero-argument function singleton whose invoke builds a fresh ChangePasswordData on every call,
 * passing null for both leading constructor arguments.
 */
package unnamed;

import com.elvera.data.networking.model.user.body.ChangePasswordData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultChangePasswordDataProvider extends Lambda implements Function0 {
   public static final DefaultChangePasswordDataProvider INSTANCE = new DefaultChangePasswordDataProvider();

   @Override
   public Object invoke() {
      return new ChangePasswordData(null, null, 3, null);
   }

   public DefaultChangePasswordDataProvider() {
      super(0);
   }
}
