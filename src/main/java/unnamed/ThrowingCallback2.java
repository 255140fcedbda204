/*
 * Shared completion listener instance; onComplete throws a NullPointerException whether or not the
 * task is null.
 */
package unnamed;

/**
 * {@link CompletionListener} whose callback always throws.
 */
public final class ThrowingCallback2 implements CompletionListener {

    public static final CompletionListener INSTANCE = new ThrowingCallback2();

    @Override
    public final void onComplete(PendingTask task) {
        if (task != null) {
            throw null;
        }
        throw null;
    }
}
