/*
 * One-argument Kotlin lambda that records a filter choice into a shared HashMap. The kind chosen
 * at construction selects the key: 0 for gender, 1 for age, 2 for size. The value captured at
 * construction, not the invocation argument, is what gets stored under that key.
 */
package unnamed;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterParamCollector
  extends Lambda
  implements Function1 {
    public final int kind;
    public final Object value;
    public final Object params;

    @Override
    public final Object invoke(Object it) {
        int kind = this.kind;
        // Any kind other than 0, 1 or 2 ends in a NullPointerException from throw null.
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    throw null;
                }

                // The argument must be non-null even though it is not stored; a null one is passed
                // to checkNotNullParameter, which throws.
                if ((String) it == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }

                ((HashMap) this.params).put("size", (String) this.value);
                return Unit.INSTANCE;
            }

            if ((String) it == null) {
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            }

            ((HashMap) this.params).put("age", (String) this.value);
            return Unit.INSTANCE;
        }

        if ((String) it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }

        ((HashMap) this.params).put("gender", (String) this.value);
        return Unit.INSTANCE;
    }

    public FilterParamCollector(int kind, Object value, Object params) {
        super(1);
        this.kind = kind;
        this.value = value;
        this.params = params;
    }
}
