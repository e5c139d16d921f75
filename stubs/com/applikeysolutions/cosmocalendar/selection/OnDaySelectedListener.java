/*
 * Stand-in for CosmoCalendar's OnDaySelectedListener (com.applikeysolutions.cosmocalendar.selection):
 * told when the selected days change.
 */
package com.applikeysolutions.cosmocalendar.selection;

public interface OnDaySelectedListener {
    void onDaySelected();
}
