/*
 * A no-argument Kotlin function that resolves StoryViewModel through Koin for the given owner, so
 * the model is kept in that owner's ViewModelStore. AddStoryActivity wraps it in a lazy delegate,
 * so invoke runs only on first access, and it passes null for the qualifier and the parameters.
 */
package com.elvera.azil.ui.feed.addstory.view.activity;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.core.qualifier.Qualifier;

import unnamed.StoryViewModel;

public final class ViewModelInjector extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;
    public final Qualifier qualifier;
    public final Function0 parameters;

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = this.owner;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return ViewModelCompat.getViewModel(owner, StoryViewModel.class, qualifier, parameters);
    }

    public ViewModelInjector(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
