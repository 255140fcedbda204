/*
 * Rationale action for ImagePickerActivity that passes the integer it is invoked with to
 * ImagePickerActivity.requestPermissions for the activity it holds. The kind recorded at
 * construction (0, 1 or 2) selects a case, but all three cases make the same call, so the request
 * depends only on the code passed in.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImagePickerPermissionAction extends Lambda implements Function1 {
    public final int kind;
    public final Object activity;

    public ImagePickerPermissionAction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.activity = obj;
    }

    @Override
    public final Object invoke(Object p1) {
        int intValue;
        switch (this.kind) {
            case 0:
                intValue = ((Number) p1).intValue();
                ImagePickerActivity.requestPermissions((ImagePickerActivity) this.activity, intValue);
                return Unit.INSTANCE;
            case 1:
                intValue = ((Number) p1).intValue();
                ImagePickerActivity.requestPermissions((ImagePickerActivity) this.activity, intValue);
                return Unit.INSTANCE;
            case 2:
                intValue = ((Number) p1).intValue();
                ImagePickerActivity.requestPermissions((ImagePickerActivity) this.activity, intValue);
                return Unit.INSTANCE;
            default:
                // Kinds outside 0 to 2 throw.
                throw null;
        }
    }
}
