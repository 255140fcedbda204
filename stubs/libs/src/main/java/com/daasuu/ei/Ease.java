// Stand-in for com.daasuu:EasingInterpolator (not served by any registry): the one easing curve
// that ShineButton 1.0.0 asks for.
package com.daasuu.ei;

public enum Ease {
    /**
     * Only QUART_OUT here; the library's Ease has many more curves.
     */
    QUART_OUT
}
