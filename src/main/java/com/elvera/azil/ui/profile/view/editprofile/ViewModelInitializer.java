/*
 * Resolves a ProfileViewModel when invoked: invoke hands the owner scope, qualifier and parameter
 * provider to LazyUtils.resolve, so the class can act as the initializer of a lazy view model.
 */
package com.elvera.azil.ui.profile.view.editprofile;

import unnamed.Function0;
import unnamed.LazyUtils;
import unnamed.Lambda;
import unnamed.ProfileViewModel;
import unnamed.Qualifier;
import unnamed.ReflectionHelper;
import unnamed.ViewModelOwner;

public final class ViewModelInitializer extends Lambda implements Function0 {
    public final Qualifier qualifier;
    public final Function0 parameters;
    public final ViewModelOwner scope;

    @Override
    public Object invoke() {
        // Every call resolves again, passing the three stored fields through unchanged.
        return LazyUtils.resolve(scope, ReflectionHelper.getOrCreateKotlinClass(ProfileViewModel.class), qualifier, parameters);
    }

    public ViewModelInitializer(ViewModelOwner scope , Qualifier qualifier, Function0 parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
