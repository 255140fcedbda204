/*
 * Callback pair reporting a ResultEntry's success or failure, each returning a boolean.
 */
package unnamed;

public interface ResultCallback3 {
    boolean onSuccess(ResultEntry entry);

    boolean onFailure(ResultEntry entry, Exception exc);
}
