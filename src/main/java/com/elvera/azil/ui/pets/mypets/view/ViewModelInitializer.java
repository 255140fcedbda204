/*
 * Resolves a MyPetsViewModel on each invoke by passing the stored owner, qualifier and parameter
 * supplier to LazyUtils.resolve, so it can act as a lazy property's initializer.
 */
package com.elvera.azil.ui.pets.mypets.view;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.LazyUtils;
import unnamed.MyPetsViewModel;
import unnamed.Qualifier;
import unnamed.ReflectionHelper;
import unnamed.ViewModelOwner;

public final class ViewModelInitializer extends Lambda implements Function0 {
  /**
   * Set only by the constructor; every invoke reuses these same three values.
   */
  public final ViewModelOwner scope;
  public final Qualifier qualifier;
  public final Function0 parameters;

  @Override
  public Object invoke() {
    return LazyUtils.resolve(this.scope, ReflectionHelper.getOrCreateKotlinClass(MyPetsViewModel.class), this.qualifier, this.parameters);
  }

  public ViewModelInitializer(ViewModelOwner scope, Qualifier qualifier, Function0 parameters) {
    super(0);
    this.scope = scope;
    this.qualifier = qualifier;
    this.parameters = parameters;
  }
}
