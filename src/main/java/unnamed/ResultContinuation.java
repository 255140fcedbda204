/*
 * Shared Continuation that ignores its event and returns whatever TaskResults.create() yields.
 */
package unnamed;

public final class ResultContinuation implements Continuation {

    public static final Continuation INSTANCE = new ResultContinuation();

    @Override
    public final Object then(Event event) {
        return TaskResults.create();
    }
}
