/*
 * Default Uri callback for ImagePickerActivity: one shared instance that ignores a non-null Uri
 * and throws on null.
 */
package unnamed;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImagePickerEmptyUriAction extends Lambda implements Function1 {
    public static final ImagePickerEmptyUriAction INSTANCE = new ImagePickerEmptyUriAction();

    public ImagePickerEmptyUriAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The null check is the only effect; the Uri itself is discarded.
        if ((Uri) obj != null) {
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
