/*
 * Builds an EditPasswordViewModel on demand: invoke asks LazyResolver to resolve that class from
 * the stored Scope, passing the qualifier and parameters function given to the constructor. It
 * takes no arguments, so it fits wherever a Function0 is expected.
 */
package com.elvera.azil.ui.profile.view.editpassword;

import unnamed.EditPasswordViewModel;
import unnamed.Function0;
import unnamed.LazyResolver;
import unnamed.Lambda;
import unnamed.Qualifier;
import unnamed.Reflection;
import unnamed.Scope;

public final class ViewModelInjector extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        return LazyResolver.lazyResolve( this.scope,Reflection.getOrCreateKotlinClass(EditPasswordViewModel.class), ViewModelInjector.this.qualifier,ViewModelInjector.this.parameters);
    }

    public ViewModelInjector(Scope scope, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }


    public final Scope scope;
    public final Qualifier qualifier;
    public final Function0 parameters;


}
