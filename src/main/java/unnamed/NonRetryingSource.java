/*
 * A RetryableSource whose supportsRetry always reports false.
 */
package unnamed;

public final class NonRetryingSource extends RetryableSource {
    public NonRetryingSource(SourceHost host) {
        super(host);
    }

    @Override
    public final boolean supportsRetry() {
        return false;
    }
}
