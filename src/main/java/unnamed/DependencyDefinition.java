/*
 * Definition that builds a ProfileViewModel from a scope. It checks both arguments for null, then
 * resolves UserUseCase, PolicyUseCase and CoroutineDispatchers from the scope, unqualified and
 * with no parameters, and passes them to the constructor in that order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DependencyDefinition extends BaseLambda implements TwoArgFunction {

    /**
     * One shared instance that holds no state between calls.
     */
    public static final DependencyDefinition INSTANCE = new DependencyDefinition();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) obj;
        EventArgs eventArgs = (EventArgs) obj2;
        if (scopeReceiver == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        } else if (eventArgs != null) {
            return new ProfileViewModel(
                    (UserUseCase) scopeReceiver.get(
                            ReflectionHelper.getOrCreateKotlinClass(UserUseCase.class),
                            null,
                            null),
                    (PolicyUseCase) scopeReceiver.get(
                            ReflectionHelper.getOrCreateKotlinClass(PolicyUseCase.class),
                            null,
                            null),
                    (CoroutineDispatchers) scopeReceiver.get(
                            ReflectionHelper.getOrCreateKotlinClass(CoroutineDispatchers.class),
                            null,
                            null));
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }

    public DependencyDefinition() {
        super(2);
    }
}
