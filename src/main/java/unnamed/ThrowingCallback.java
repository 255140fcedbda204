/*
 * A result callback whose onResult throws a NullPointerException on every call.
 */
package unnamed;

public final class ThrowingCallback implements ResultCallback2 {
    @Override
    public final void onResult(Result2 result) {
        throw null;
    }
}
