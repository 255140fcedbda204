/*
 * Definition that builds a Navigator from the first injected parameter, cast to HostActivity. A
 * null receiver or a null parameter holder fails through Intrinsics.checkNotNullParameter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.koin.core.error.NoParameterFoundException;

public final class ParameterDefinition extends BaseLambda implements TwoArgFunction {

    public static final ParameterDefinition INSTANCE = new ParameterDefinition();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) obj;
        EventArgs eventArgs = (EventArgs) obj2;
        if (scopeReceiver == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        } else if (eventArgs != null) {
            Object[] objArr = eventArgs.values;
            // An empty parameter array raises NoParameterFoundException naming index 0. A first
            // value that is not a HostActivity throws ClassCastException, and any extra values are
            // ignored.
            if (objArr.length > 0) {
                return new Navigator((HostActivity) objArr[0]);
            }
            throw new NoParameterFoundException("Can't get parameter value #0 from " + eventArgs);
        } else {
            Intrinsics.checkNotNullParameter(null, "<name for destructuring parameter 0>");
            throw null;
        }
    }

    public ParameterDefinition() {
        super(2);
    }
}
