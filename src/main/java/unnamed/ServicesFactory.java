/*
 * Dependency factory that builds an AllDogsViewModel from a scope's DogsSearchContract and
 * DogRepository. The event args must be non-null but are otherwise unused. A null scope is
 * reported under the name $receiver.
 */
package unnamed;

public final class ServicesFactory extends Lambda implements Function2 {
    public static final ServicesFactory instance = new ServicesFactory();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        EventArgs eventArgs = (EventArgs) obj2;
        if (scope != null) {
            if (eventArgs == null) {
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            }
            // Both dependencies are fetched by Kotlin class, with a null qualifier and null
            // parameters.
            return new AllDogsViewModel((DogsSearchContract) scope.get(ReflectionHelper.getOrCreateKotlinClass(DogsSearchContract.class), null, null), (DogRepository) scope.get(ReflectionHelper.getOrCreateKotlinClass(DogRepository.class), null, null));
        }
        Intrinsics.checkNotNullParameter(null, "$receiver");
        throw null;
    }

    public ServicesFactory() {
        super(2);
    }
}
