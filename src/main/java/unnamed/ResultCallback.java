/*
 * Adds to the connected listener a callback that receives a connection outcome, its API and a
 * flag.
 */
package unnamed;

public interface ResultCallback extends CompletionCallback.ConnectedListener {
    void onResult(ConnectionOutcome outcome, ApiDefinition<?> api, boolean flag);
}
