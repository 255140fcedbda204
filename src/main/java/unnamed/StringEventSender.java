/*
 * Kotlin lambda that takes a String and posts it as a text effect on an AdoptPetViewModel, with
 * mode choosing the effect: 0 wraps it in EmailTextEffect and 1 in NameTextEffect.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringEventSender extends Lambda implements Function1 {
    public final int mode;
    public final Object viewModel;

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                // Any other mode throws NullPointerException when invoked.
                throw null;
            }
            String it = (String) obj;
            if (it != null) {
                ((AdoptPetViewModel) this.viewModel).effects.setValue(new NameTextEffect(it));
                return Unit.INSTANCE;
            }
            // A null string is rejected by checkNotNullParameter under the name "it", so the throw
            // that follows is never reached.
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        String it = (String) obj;
        if (it != null) {
            ((AdoptPetViewModel) this.viewModel).effects.setValue(new EmailTextEffect(it));
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public StringEventSender(int mode, Object viewModel) {
        super(1);
        this.mode = mode;
        this.viewModel = viewModel;
    }
}
