/*
 * Wraps a raw HTTP response together with either a decoded body or an error body, and defers
 * isSuccessful and toString to the raw response.
 */
package unnamed;

import javax.annotation.Nullable;

public final class HttpResponse<T> {
    public final RawHttpResponse rawResponse;
    @Nullable
    public final T body;
    @Nullable
    public final RawResponseBody errorBody;

    /**
     * The constructor does no checks, which makes success the validating way to build an instance.
     */
    public HttpResponse(RawHttpResponse rawResponse, @Nullable T body, @Nullable RawResponseBody errorBody) {
        this.rawResponse = rawResponse;
        this.body = body;
        this.errorBody = errorBody;
    }

    /**
     * A raw response that does not report success is rejected with IllegalArgumentException.
     * errorBody is null on this path, while body may still be null.
     */
    public static <T> HttpResponse<T> success(@Nullable T body, RawHttpResponse rawResponse) {
        AnnotationUtils.checkNotNull(rawResponse, "rawResponse == null");
        if (rawResponse.isSuccessful()) {
            return new HttpResponse<>(rawResponse, body, null);
        } else {
            throw new IllegalArgumentException("rawResponse must be successful response");
        }
    }

    @Override
    public String toString() {
        return this.rawResponse.toString();
    }

    public boolean isSuccessful() {
        return this.rawResponse.isSuccessful();
    }
}
