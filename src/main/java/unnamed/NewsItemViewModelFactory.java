/*
 * Shared two-argument factory. It checks both arguments for null, then resolves a NewsInteractor
 * and a ReportPostUseCase from the scope by Kotlin class and passes them to the view model
 * constructor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a NewsItemViewModel from the interactor and report use case found in the given scope.
 */
public final class NewsItemViewModelFactory extends LambdaBase implements TwoArgFunction {

    public static final NewsItemViewModelFactory INSTANCE = new NewsItemViewModelFactory();

    public NewsItemViewModelFactory() {
        super(2);
    }

    @Override
    public Object createInstance(Object o, Object o2) {
        Scope2 scope = (Scope2) o;
        EventArgs eventArgs = (EventArgs) o2;
        // A null argument goes through Kotlin's non-null parameter check, which throws a
        // NullPointerException naming $receiver or it. Beyond this check, the EventArgs value is
        // not read.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        if (eventArgs == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        return new NewsItemViewModel((NewsInteractor) scope.get(ReflectionHelper.getOrCreateKotlinClass(NewsInteractor.class), null, null), (ReportPostUseCase) scope.get(ReflectionHelper.getOrCreateKotlinClass(ReportPostUseCase.class), null, null));
    }
}
