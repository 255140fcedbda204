package unnamed;

/**
 * A {@link Call} whose second type argument is {@link ApiResponse}.
 *
 * @param <T> the first type argument of the {@link Call}
 */
public interface ResultCall<T> extends Call<T, ApiResponse> {
}
