/*
 * One-argument function that acts on the registration fragment according to $r8$classId: 0 passes
 * the text to the view model's setPassword, and 1 stores it as the name and emits
 * SetNameError(false). Any other id throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchTextLambda extends Lambda implements Function1 {
    public final int $r8$classId;
    public final Object receiver;

    public SearchTextLambda(int classId, Object receiver) {
        super(1);
        this.$r8$classId = classId;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        if (i == 0) {
            String str = (String) obj;
            if (str != null) {
                ((RegistrationFragment) this.receiver).getViewModel().setPassword(str);
                return Unit.INSTANCE;
            }
            // A null argument throws, and setPassword is not called.
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else if (i == 1) {
            String str2 = (String) obj;
            if (str2 != null) {
                AuthorizationViewModel viewModel = ((RegistrationFragment) this.receiver).getViewModel();
                viewModel.name = str2;
                // Each name edit emits a cleared name error after the name is stored.
                viewModel.events.emit(new SetNameError(false));
            } else {
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            }
        } else {
            // Ids other than 0 and 1 throw a NullPointerException.
            throw null;
        }
        return Unit.INSTANCE;
    }
}
