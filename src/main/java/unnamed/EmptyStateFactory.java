/*
 * A two-argument function shared as INSTANCE. It rejects null for either argument and otherwise
 * ignores both, returning a new EmptyState on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyStateFactory extends Lambda implements Function2 {
   public static final EmptyStateFactory INSTANCE = new EmptyStateFactory();

   public EmptyStateFactory() {
      // The arity 2 passed here matches Function2.
      super(2);
   }

   @Override
   public Object invoke(Object receiver, Object args) {
      ScopeReceiver scope = (ScopeReceiver) receiver;
      EventArgs it = (EventArgs) args;
      if (scope == null) {
         Intrinsics.checkNotNullParameter(null, "$receiver");
         throw null;
      }

      if (it == null) {
         Intrinsics.checkNotNullParameter(null, "it");
         throw null;
      }

      return new EmptyState();
   }
}
