/*
 * Rules the setup answers rest on: kg/lb and cm/ft-in conversions when the unit wheel turns
 * (the value is read before the new range can clamp it), and the bounds of the birth year, whose
 * month and day stay when the year changes; and dialogs that Android recreates keep their values.
 */
package com.lannera.workoutupperbody.setup;

import static com.lannera.workoutupperbody.setup.SetupTestSupport.idleUntil;
import static com.lannera.workoutupperbody.setup.SetupTestSupport.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;

import com.lannera.workoutupperbody.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.data.prefs.AppPreferences;
import app.ui.base.BaseActivity;
import app.ui.dialog.HeightDialogFragment;
import app.ui.dialog.QuitDialog;
import app.ui.dialog.RepeatDaysDialog;
import app.ui.dialog.WeightDialogFragment;
import app.ui.fragments.BirthYearFragment;
import app.ui.fragments.BirthYearScrollListener;
import common.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SetupRulesTest {
    /**
     * The controller is kept for recreate(); host stays the first activity instance, so after
     * recreation the test reads controller.get() instead.
     */
    ActivityController<BaseActivity> controller;
    BaseActivity host;

    @Before
    public void setUp() throws Exception {
        SetupTestSupport.reset();
        controller = Robolectric.buildActivity(BaseActivity.class).setup();
        host = controller.get();
    }

    /**
     * Shows a dialog fragment with no tag, which is why tests find it by type, or adds a plain
     * fragment to the content view, then idles the looper so its views are bound.
     */
    void show(Fragment fragment) {
        if (fragment instanceof androidx.fragment.app.DialogFragment) {
            ((androidx.fragment.app.DialogFragment) fragment).show(host.getSupportFragmentManager(), null);
        } else {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void weightUnitSwitchConvertsTheShownWeightBothWays() {
        // Unit type 1 opens the dialog in pounds; pickerOne is the unit wheel, with 0 for
        // kilograms and 1 for pounds.
        AppPreferences.getInstance(host).setUnitType(1);
        WeightDialogFragment dialog = WeightDialogFragment.newInstance(false);
        show(dialog);
        pick(dialog.binding.pickerThree, 400);
        pick(dialog.binding.pickerTwo, 0);
        // 400 lb divided by 2.20462 is 181.44 kg, shown as 181 and .4.
        pick(dialog.binding.pickerOne, 0);
        assertEquals(181, dialog.binding.pickerThree.getValue());
        assertEquals(4, dialog.binding.pickerTwo.getValue());

        pick(dialog.binding.pickerThree, 20);
        pick(dialog.binding.pickerTwo, 0);
        // Back to pounds: 20 kg is 44.09 lb, shown as 44 and .1.
        pick(dialog.binding.pickerOne, 1);
        assertEquals(44, dialog.binding.pickerThree.getValue());
        assertEquals(1, dialog.binding.pickerTwo.getValue());
        dialog.binding.btnOk.performClick();
        idleUntil(() -> !dialog.isAdded());
        // The stored weight is in kilograms whatever the shown unit: 44.1 lb is about 20.004 kg,
        // within the 0.05 tolerance, and the pound unit is kept.
        assertEquals(20f, AppPreferences.getInstance(host).getWeight(), 0.05f);
        assertEquals(1, AppPreferences.getInstance(host).getUnitType());
    }

    @Test
    public void heightUnitSwitchConvertsCentimetresAndFeetInches() {
        HeightDialogFragment dialog = new HeightDialogFragment();
        show(dialog);
        // pickerExtra 1 switches to feet and inches: 180 cm is 70.87 in, which is 5 ft and 10.87
        // in, rounded to 11.
        pick(dialog.binding.pickerHours, 180);
        pick(dialog.binding.pickerExtra, 1);
        assertEquals(5, dialog.binding.pickerMinutes.getValue());
        assertEquals(11, dialog.binding.pickerSeconds.getValue());

        // At 8 ft the inch wheel is capped at 2, so 8 ft 2 in is the top; 98 in times 2.54 is
        // 248.92, stored as 249 cm.
        pick(dialog.binding.pickerMinutes, 8);
        assertEquals(2, dialog.binding.pickerSeconds.getMaxValue());
        pick(dialog.binding.pickerSeconds, 2);
        dialog.binding.btnRight.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(249f, AppPreferences.getInstance(host).getHeight(), 0f);

        // A new dialog reopens in feet at 8 and, switched back to centimetres, shows the stored
        // 249.
        HeightDialogFragment again = new HeightDialogFragment();
        show(again);
        assertEquals(8, again.binding.pickerMinutes.getValue());
        pick(again.binding.pickerExtra, 0);
        assertEquals(249, again.binding.pickerHours.getValue());
    }

    @Test
    public void birthYearPickerSpansHundredToSixYearsBackAndKeepsTheDay() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Calendar birthday = Calendar.getInstance();
        birthday.set(1990, Calendar.MAY, 20);
        AppPreferences prefs = AppPreferences.getInstance(host);
        // The birthday is seeded directly as an epoch day; before is read back through getBirthday
        // so both sides of the check use the same conversion.
        prefs.prefs.edit().putLong("birthday", AppUtils.toEpochDay(birthday)).apply();
        Calendar before = Calendar.getInstance();
        before.setTimeInMillis(TimeUnit.DAYS.toMillis(prefs.getBirthday()));
        BirthYearFragment fragment = new BirthYearFragment();
        show(fragment);
        NumberPicker picker = fragment.binding.picker;
        assertEquals(1990, picker.getValue());
        // The wheel runs from 100 to 6 years before the current year.
        assertEquals(year - 100, picker.getMinValue());
        assertEquals(year - 6, picker.getMaxValue());

        pick(picker, year - 6);
        // Same wait as in setup: an idle scroll state plus a backdated lastScrollTime lets the new
        // year be written.
        new BirthYearScrollListener(fragment).onScrollStateChange(picker, NumberPicker.OnScrollListener.SCROLL_STATE_IDLE);
        fragment.lastScrollTime -= 1000; // the wheel stopped a second ago
        idleUntil(() -> prefs.getBirthYear() == year - 6);
        Calendar stored = Calendar.getInstance();
        stored.setTimeInMillis(TimeUnit.DAYS.toMillis(prefs.getBirthday()));
        assertEquals(year - 6, stored.get(Calendar.YEAR));
        // Only the year changes; the month and day read before the change survive.
        assertEquals(before.get(Calendar.MONTH), stored.get(Calendar.MONTH));
        assertEquals(before.get(Calendar.DAY_OF_MONTH), stored.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void quitAndRepeatDaysDialogsComeBackAfterRecreation() {
        // Hour 7, minute 30 and an unchecked Sunday box must survive recreation along with the
        // QuitDialog, while Monday stays checked.
        RepeatDaysDialog repeat = new RepeatDaysDialog(7, 30);
        show(repeat);
        ((CheckBox) repeat.rootView.findViewById(R.id.cb_sun)).setChecked(false);
        show(new QuitDialog(null));
        // recreate destroys and rebuilds the activity; the fragment manager restores both dialogs
        // into the new instance.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        RepeatDaysDialog restored = SetupTestSupport.find(controller.get().getSupportFragmentManager(), RepeatDaysDialog.class);
        assertEquals(7, restored.hour);
        assertEquals(30, restored.minute);
        assertFalse(((CheckBox) restored.rootView.findViewById(R.id.cb_sun)).isChecked());
        assertTrue(((CheckBox) restored.rootView.findViewById(R.id.cb_mon)).isChecked());
        assertNotNull(SetupTestSupport.find(controller.get().getSupportFragmentManager(), QuitDialog.class));
    }
}
