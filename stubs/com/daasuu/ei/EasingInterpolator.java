/*
 * Stand-in for EasingInterpolator (com.daasuu:EasingInterpolator, not served here), the interpolator
 * ShineButton's animators use: it computes the easing it is given, quartic ease-out 1 - (1 - t)^4.
 */
package com.daasuu.ei;

import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator {
    public final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(float input) {
        float t = 1f - input;
        return 1f - t * t * t * t;
    }
}
