/*
 * A one-argument callback that, when called with any non-null string, stores the query given at
 * construction under the key "search" in the shared map. The argument is used only for the null
 * check: calling it with "x" when the query is "lab" stores search=lab.
 */
package unnamed;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchQueryCollector extends Lambda<Unit> implements Function1<String, Unit> {
   public final String query;
   public final HashMap params;

   public SearchQueryCollector(String str, HashMap hashmap) {
      super(1);
      this.query = str;
      this.params = hashmap;
   }

   @Override
   public Unit invoke(String it) {
      if (it == null) {
         Intrinsics.checkNotNullParameter(null, "it");
         throw null;
      } else {
         this.params.put("search", this.query);
         return Unit.INSTANCE;
      }
   }
}
