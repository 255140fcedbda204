/*
 * Supplies the PetDetailsViewModel by passing its stored scope, qualifier and parameters to
 * LazyHelpers.getViewModel each time invoke runs.
 */
package com.elvera.azil.ui.pets.details.view;

import unnamed.Function0;
import unnamed.Scope2;
import unnamed.LazyHelpers;
import unnamed.PetDetailsViewModel;
import unnamed.Lambda;
import unnamed.ReflectionHelper;
import unnamed.Qualifier;

public final class ViewModelInitializer extends Lambda implements Function0 {
    public final Qualifier qualifier;
    public final Scope2 scope;
    public final Function0 parameters;

    @Override
    public Object invoke() {
        // Nothing is cached here; each call forwards all three stored values together with the
        // view model class.
        return LazyHelpers.getViewModel(scope, ReflectionHelper.classOf(
                PetDetailsViewModel.class), qualifier, parameters);
    }

    public ViewModelInitializer(
            Scope2 scope,
            Qualifier qualifier,
            Function0 parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
