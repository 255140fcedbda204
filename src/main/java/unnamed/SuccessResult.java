/*
 * DataState holding non-null data; a null argument fails in checkNotNullParameter before data is
 * set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult<T> extends DataState<T> {
    public final T data;

    public SuccessResult(T t) {
        if (t != null) {
            this.data = t;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "data");
        throw null;
    }
}
