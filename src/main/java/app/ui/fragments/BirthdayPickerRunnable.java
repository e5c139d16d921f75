/*
 * Saves the year chosen on a number picker, after scrolling has paused. When run, it does nothing
 * unless more than 900 ms have passed since the fragment's lastScrollTime, so a run queued
 * mid-scroll writes nothing. The stored birthday is read as a day count and turned into a
 * calendar. That calendar gets the picker's year while keeping the month and day, and
 * its day count from AppUtils.toEpochDay is written under the birthday key.
 */
package app.ui.fragments;

import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.data.prefs.AppPreferences;
import common.util.AppUtils;

public final class BirthdayPickerRunnable implements Runnable {
    public final BirthYearFragment fragment;
    public final NumberPicker picker;

    public BirthdayPickerRunnable(BirthYearFragment fragment, NumberPicker picker) {
        this.fragment = fragment;
        this.picker = picker;
    }

    @Override
    public final void run() {
        BirthYearFragment birthdayFragment = this.fragment;
        NumberPicker picker = this.picker;
        if (System.currentTimeMillis() - birthdayFragment.lastScrollTime > 900) {
            picker.getValue();

            AppPreferences prefs = AppPreferences.getInstance(birthdayFragment.getContext());
            int pickerValue = picker.getValue();

            long currentMillis = prefs.getBirthdayDays();
            Calendar cal = Calendar.getInstance();
            // The day count is converted to milliseconds since the epoch; for example, 1 day
            // becomes 86,400,000 ms.
            cal.setTimeInMillis(TimeUnit.DAYS.toMillis(currentMillis));
            cal.set(Calendar.YEAR, pickerValue);
            long newTimeMillis = cal.getTimeInMillis();
            AppUtils.logMillis(newTimeMillis);

            long newDays = AppUtils.toEpochDay(cal);
            AppUtils.logMillis(newDays);
            prefs.preferences.edit().putLong("birthday", newDays).apply();
        }
    }
}
