/*
 * Function that resolves an OnboardingViewModel. It captures a scope, a qualifier and a parameters
 * function when constructed. On each invoke, it hands them, with OnboardingViewModel's class, to
 * LazyKt.viewModel and returns whatever that call gives.
 */
package com.elvera.azil.ui.onboarding.view;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.LazyKt;
import unnamed.OnboardingViewModel;
import unnamed.Qualifier;
import unnamed.ReflectionHelper;
import unnamed.Scope2;

public final class OnboardingViewModelProvider extends Lambda implements Function0 {
    public final Scope2 $this_viewModel;
    public final Qualifier $qualifier;
    public final Function0 $viewModelParameters;

    @Override // unnamed.Function0
    public final Object invoke() {
        // No result is kept here, so every invoke repeats the resolution with the same captured
        // arguments.
        return LazyKt.viewModel(this.$this_viewModel, ReflectionHelper.getOrCreateKotlinClass(OnboardingViewModel.class), this.$qualifier, this.$viewModelParameters);
    }

    public OnboardingViewModelProvider(Scope2 $receiver, Qualifier qualifier, Function0 function0) {
        super(0);
        this.$this_viewModel = $receiver;
        this.$qualifier = qualifier;
        this.$viewModelParameters = function0;
    }
}
