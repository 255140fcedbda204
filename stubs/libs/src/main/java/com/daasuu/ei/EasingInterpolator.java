// Stand-in for com.daasuu:EasingInterpolator (not served by any registry): ShineButton 1.0.0 builds
// it with Ease.QUART_OUT and sets it on its animators.
package com.daasuu.ei;

import android.animation.TimeInterpolator;

public class EasingInterpolator implements TimeInterpolator {
    /** QUART_OUT is the only curve there is. */
    public EasingInterpolator(Ease ease) {
    }

    /** Quartic ease-out: fast at first, slowing to a stop at 1. */
    @Override
    public float getInterpolation(float input) {
        float rest = 1f - input;
        return 1f - rest * rest * rest * rest;
    }
}
