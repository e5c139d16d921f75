/*
 * Personal setup as a new user meets it: the launcher opens the questionnaire, every page takes an
 * answer (a height the code refuses is not kept), the last button leads through the plans offer
 * to the main screen, the answers are stored, and the next start skips setup.
 */
package com.lannera.workoutupperbody.setup;

import static com.lannera.workoutupperbody.setup.SetupTestSupport.find;
import static com.lannera.workoutupperbody.setup.SetupTestSupport.idleUntil;
import static com.lannera.workoutupperbody.setup.SetupTestSupport.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.data.room.AppDatabase;
import com.lannera.workoutupperbody.ui.activities.MainActivity;
import com.lannera.workoutupperbody.ui.activities.PersonalSetupActivity;
import com.lannera.workoutupperbody.ui.activities.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import app.data.prefs.AppPreferences;
import app.ui.dialog.FirstDayOfWeekDialog;
import app.ui.dialog.HeightDialogFragment;
import app.ui.dialog.WeeklyDialogFragment;
import app.ui.dialog.WeightDialogFragment;
import app.ui.fragments.BirthYearFragment;
import app.ui.fragments.BirthYearScrollListener;
import app.ui.fragments.ProfileFragment;
import app.ui.viewmodel.SelectedItemsViewModel;
import common.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class PersonalSetupTest {
    /**
     * The setup activity under test; page() and next() both read it, so the test must assign it
     * before calling either.
     */
    PersonalSetupActivity activity;

    @Before
    public void setUp() throws Exception {
        // Starts WorkManager if needed and clears the app's static singletons, so preferences and
        // the database begin empty for each test's new application.
        SetupTestSupport.reset();
    }

    /**
     * Builds the launcher activity, runs the main looper until it queues a start, then takes that
     * intent; peek leaves it queued for the wait, get removes it. It is called once for the new
     * user and again at the end to show that setup is skipped.
     */
    Intent nextScreenOfLauncher() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Jumps the pager without animation and waits until the fragment tagged "f" plus the position
     * exists, because a page fragment may appear only after the looper runs.
     */
    Fragment page(int position) {
        activity.binding.viewPager.setCurrentItem(position, false);
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + position) != null);
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /**
     * Clicks Next and drains the main looper once; work posted back from other threads is waited
     * for separately with idleUntil.
     */
    void next() {
        activity.binding.btnNext.performClick();
        shadowOf(activity.getMainLooper()).idle();
    }

    @Test
    public void newUserAnswersEveryPageThenReachesMainAndSkipsSetupNextTime() throws Exception {
        Intent setup = nextScreenOfLauncher();
        assertEquals(PersonalSetupActivity.class.getName(), setup.getComponent().getClassName());
        activity = Robolectric.buildActivity(PersonalSetupActivity.class, setup).setup().get();
        AppPreferences prefs = AppPreferences.getInstance(activity);

        // Page 0: choosing the male image is read back at the end as gender 1.
        page(0).requireView().findViewById(R.id.iv_male).performClick();
        next();

        BirthYearFragment birthYear = (BirthYearFragment) page(1);
        pick(birthYear.binding.picker, 1990);
        // The year is written only after the wheel reports an idle scroll state; the next line
        // backdates lastScrollTime, and idleUntil then waits at most 200 rounds of 100 ms looper
        // time for 1990 to reach the preferences.
        new BirthYearScrollListener(birthYear).onScrollStateChange(birthYear.binding.picker, NumberPicker.OnScrollListener.SCROLL_STATE_IDLE);
        birthYear.lastScrollTime -= 1000; // the wheel stopped a second ago
        idleUntil(() -> prefs.getBirthYear() == 1990);
        next();

        ProfileFragment profile = (ProfileFragment) page(2);
        profile.requireView().findViewById(R.id.cl_height).performClick();
        shadowOf(activity.getMainLooper()).idle();
        HeightDialogFragment height = find(profile.getChildFragmentManager(), HeightDialogFragment.class);
        // 250 cm is refused: the stored height stays at 165, the hint becomes visible and no
        // weight dialog follows.
        pick(height.binding.pickerHours, 250);
        height.binding.btnRight.performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(165f, prefs.getHeight(), 0f);
        assertEquals(View.VISIBLE, profile.binding.heightHint.getVisibility());
        assertNull(find(profile.getChildFragmentManager(), WeightDialogFragment.class));

        profile.requireView().findViewById(R.id.cl_height).performClick();
        shadowOf(activity.getMainLooper()).idle();
        height = find(profile.getChildFragmentManager(), HeightDialogFragment.class);
        // An accepted height of 180 closes this dialog and opens the weight dialog in the same
        // child fragment manager.
        pick(height.binding.pickerHours, 180);
        height.binding.btnRight.performClick();
        shadowOf(activity.getMainLooper()).idle();
        WeightDialogFragment weight = find(profile.getChildFragmentManager(), WeightDialogFragment.class);
        // The whole part 80 and the decimal wheel 5 give 80.5, the weight checked at the end.
        pick(weight.binding.pickerThree, 80);
        pick(weight.binding.pickerTwo, 5);
        weight.binding.btnOk.performClick();
        // Wait until the weight dialog is gone before reading the height label.
        idleUntil(() -> find(profile.getChildFragmentManager(), WeightDialogFragment.class) == null);
        assertEquals("180", profile.binding.heightValue.getText().toString());
        next();

        TextView target = page(3).requireView().findViewById(R.id.tv_weight);
        // The suggested target is 1.8 squared times 21.7, that is 3.24 times 21.7 = 70.308,
        // formatted by AppUtils.
        assertEquals(AppUtils.formatWeight(1.8f * 1.8f * 21.7f), target.getText().toString());
        next();

        page(4).requireView().findViewById(R.id.btn_weekly).performClick();
        shadowOf(activity.getMainLooper()).idle();
        WeeklyDialogFragment weekly = find(activity.getSupportFragmentManager(), WeeklyDialogFragment.class);
        // Picker value 4 is shown and stored as 5 days.
        pick(weekly.binding.pkNumber, 4);
        weekly.binding.btnOk.performClick();
        page(4).requireView().findViewById(R.id.btn_first_day).performClick();
        shadowOf(activity.getMainLooper()).idle();
        FirstDayOfWeekDialog firstDay = find(activity.getSupportFragmentManager(), FirstDayOfWeekDialog.class);
        // First-day value 1 is stored as Calendar.MONDAY, checked below.
        pick(firstDay.binding.pkNumber, 1);
        firstDay.binding.btnOk.performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("5 days", ((TextView) page(4).requireView().findViewById(R.id.txt_number_days_of_week)).getText().toString());
        next();

        // Pages 5 to 7 are choice lists; the first card of each is tapped, and Next is pressed
        // only between them because on the last page it becomes the plans button.
        for (int position = 5; position < 8; position++) {
            RecyclerView choices = page(position).requireView().findViewById(R.id.rv_choice);
            choices.getChildAt(0).findViewById(R.id.card_choice).performClick();
            if (position < 7) next();
        }
        // The choices land in the activity-scoped SelectedItemsViewModel, whose set must include
        // "arms".
        assertTrue(new ViewModelProvider(activity).get(SelectedItemsViewModel.class).selected.getValue().contains("arms"));
        assertEquals(activity.getString(R.string.btn_view_plans), activity.binding.btnNext.getText().toString());

        next();
        // Next on the last page may show a plans offer; it is dismissed if showing, and the flow
        // must still open the main screen, finish setup and leave the user without premium.
        Dialog offer = ShadowDialog.getLatestDialog();
        if (offer != null && offer.isShowing()) offer.dismiss();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(AppUtils.isPremium(activity));

        // Every answer is stored: weight 80.5, the computed target 70.308, weekly goal 5 and
        // Monday as first day.
        assertEquals(1, prefs.getGender());
        assertEquals(180f, prefs.getHeight(), 0f);
        assertEquals(80.5f, prefs.getWeight(), 0.001f);
        assertEquals(1.8f * 1.8f * 21.7f, prefs.getTargetWeight(), 0.001f);
        assertEquals(5, prefs.getWeeklyGoal());
        assertEquals(Calendar.MONDAY, prefs.getFirstDayOfWeek());
        // Today's day-history row must exist and carry the 80.5 weight.
        assertNotNull(AppDatabase.getInstance(activity).getDayHistoryDao().findById(AppUtils.getTodayEpochDay()));
        assertEquals(80.5f, AppDatabase.getInstance(activity).getDayHistoryDao().findById(AppUtils.getTodayEpochDay()).weight, 0.001f);

        // A second launcher run now opens the main screen directly.
        assertEquals(MainActivity.class.getName(), nextScreenOfLauncher().getComponent().getClassName());
    }
}
