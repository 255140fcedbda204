/*
 * Two-argument function object with a single shared INSTANCE, which builds a NewsSource from the
 * NewsFeedRepository that the scope receiver resolves.
 */
package unnamed;

public final class NewsSourceFactory extends Lambda implements Function2 {
    public static final NewsSourceFactory INSTANCE = new NewsSourceFactory();

    public NewsSourceFactory() {
        // The arity passed to Lambda is 2, matching invoke's receiver and argument.
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object itArg) {
        ScopeReceiver receiver = (ScopeReceiver) receiverArg;
        EventArgs it = (EventArgs) itArg;
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // The repository is looked up by its Kotlin class, with null for both extra arguments, and
        // then wrapped in a new NewsSource.
        NewsFeedRepository repository = receiver.get(ReflectionHelper.getOrCreateKotlinClass(NewsFeedRepository.class), null, null);
        return new NewsSource(repository);
    }
}
