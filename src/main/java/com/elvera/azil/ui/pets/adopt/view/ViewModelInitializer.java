/*
 * Deferred factory that resolves AdoptPetViewModel through LazyKt.getViewModel with the scope
 * owner, qualifier and parameter supplier captured at construction, performing the lookup on each
 * invoke().
 */
package com.elvera.azil.ui.pets.adopt.view;

import unnamed.AdoptPetViewModel;
import unnamed.Function0;
import unnamed.Lambda;
import unnamed.LazyKt;
import unnamed.Qualifier;
import unnamed.ReflectionHelper;
import unnamed.ScopeOwner;

public final class ViewModelInitializer extends Lambda implements Function0 {
    public final ScopeOwner scope;
    public final Qualifier qualifier;
    public final Function0 parameters;

    @Override
    public Object invoke() {
        ScopeOwner owner = this.scope;
        Qualifier qualifier = this.qualifier;
        Function0 function0 = this.parameters;
        return LazyKt.getViewModel(owner, ReflectionHelper.getOrCreateKotlinClass(AdoptPetViewModel.class), qualifier, function0);
    }

    public ViewModelInitializer(ScopeOwner scope, Qualifier qualifier, Function0 function0) {
        // Arity 0 matches Function0, so invoke() takes no arguments.
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = function0;
    }
}
