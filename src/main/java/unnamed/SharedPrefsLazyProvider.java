/*
 * Zero-argument function that looks up SharedPrefs in the stored scope by its Kotlin class,
 * passing along the qualifier and parameters given at construction. Each invoke repeats the
 * lookup, so any caching depends on whatever wraps it or on the scope.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharedPrefsLazyProvider extends Lambda implements Function0 {
	@Override
	public final Object invoke() {
		ScopeReceiver receiver = scope;
		Qualifier qualifierValue = qualifier;
		Function0 parametersValue = parameters;
		return receiver.get(ReflectionHelper.getOrCreateKotlinClass(SharedPrefs.class),
						 qualifierValue,
						 parametersValue);
	}

	public SharedPrefsLazyProvider(ScopeReceiver receiver,
							Qualifier qualifier,
							Function0 parameters) {
		super(0);
		scope = receiver;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}

	public final ScopeReceiver scope;
	public final Qualifier qualifier;
	public final Function0 parameters;
}
