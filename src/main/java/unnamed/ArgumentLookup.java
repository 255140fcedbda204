/*
 * Supplies one integer from an OnboardingFragment's arguments when invoked. The selector is fixed
 * at construction and picks the key, and each invoke reads the fragment's current arguments
 * Bundle.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

public final class ArgumentLookup extends Lambda implements Function0 {
    /**
     * 0 reads KEY_DESC, 1 reads KEY_IMAGE and 2 reads KEY_TITLE; OnboardingFragment builds one
     * lookup for each.
     */
    public final int selector;
    /**
     * Held as Object and cast to OnboardingFragment on each read, so any other type fails with
     * ClassCastException.
     */
    public final Object fragment;

    public ArgumentLookup(int i, Object fragment) {
        super(0);
        this.selector = i;
        this.fragment = fragment;
    }

    // Reads the fragment argument chosen by the selector, defaulting to 0.
    @Override
    public final Object invoke() {
        int i = this.selector;
        // Returned unchanged when getArguments() is null, and Bundle.getInt gives the same 0 for
        // an absent key, so a page without arguments yields 0 for all three selectors.
        int argumentResId = 0;
        if (i != 0) {
            if (i == 1) {
                Bundle arguments = ((OnboardingFragment) this.fragment).getArguments();
                if (arguments != null) {
                    argumentResId = arguments.getInt("KEY_IMAGE");
                }
                return Integer.valueOf(argumentResId);
            } else if (i == 2) {
                Bundle arguments = ((OnboardingFragment) this.fragment).getArguments();
                if (arguments != null) {
                    argumentResId = arguments.getInt("KEY_TITLE");
                }
                return Integer.valueOf(argumentResId);
            } else {
                throw null;
            }
        } else {
            Bundle arguments = ((OnboardingFragment) this.fragment).getArguments();
            if (arguments != null) {
                argumentResId = arguments.getInt("KEY_DESC");
            }
            return Integer.valueOf(argumentResId);
        }
    }
}
