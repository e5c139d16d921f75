/*
 * Stand-in for EasingInterpolator's Ease (com.daasuu:EasingInterpolator, not served here): the
 * easing ShineButton names, quartic ease-out.
 */
package com.daasuu.ei;

public enum Ease {
    QUART_OUT
}
