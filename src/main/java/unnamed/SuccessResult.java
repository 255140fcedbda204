package unnamed;

public final class SuccessResult<T> extends AdoptionState<T> {
    public final T data;

    public SuccessResult(T t) {
        super(null);
        // A null value is reported as "data" and then throws, so data is never null.
        if (t != null) {
            this.data = t;
            return;
        }
        oh2.a("data");
        throw null;
    }
}
