/*
 * The other setup screens as the app opens them: profile setup after sign-in, the profile screen,
 * the weekly goal screen and the settings (rest time, restart progress).
 */
package com.lannera.workoutupperbody.setup;

import static com.lannera.workoutupperbody.setup.SetupTestSupport.find;
import static com.lannera.workoutupperbody.setup.SetupTestSupport.idleUntil;
import static com.lannera.workoutupperbody.setup.SetupTestSupport.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.data.room.AppDatabase;
import com.lannera.workoutupperbody.ui.activities.MainActivity;
import com.lannera.workoutupperbody.ui.activities.ProfileActivity;
import com.lannera.workoutupperbody.ui.activities.ProfileSetupActivity;
import com.lannera.workoutupperbody.ui.activities.SettingGoalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

import app.data.model.ChallengeUser;
import app.data.prefs.AppPreferences;
import app.ui.base.BaseActivity;
import app.ui.dialog.BirthdayDialogFragment;
import app.ui.dialog.BmiDialogFragment;
import app.ui.dialog.RestSetDialogFragment;
import app.ui.dialog.WeeklyDialogFragment;
import app.ui.dialog.WeightDialogFragment;
import app.ui.fragments.SettingsFragment;

/**
 * Each test opens one screen on its own, with singletons cleared by reset, and drives it by clicks
 * and picker moves.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupScreensTest {
    /**
     * Preferences wrapper of the test application, fetched after reset so it is a new instance.
     */
    AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        SetupTestSupport.reset();
        prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Drains the messages queued on the main looper at the current clock time.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void profileSetupWalksThreePagesThenSavesAndOpensMain() {
        // The saved default height of 172 must appear on the third page.
        prefs.prefs.edit().putFloat("height_default", 172f).apply();
        ProfileSetupActivity activity = Robolectric.buildActivity(ProfileSetupActivity.class).setup().get();
        assertEquals(activity.titles[0], activity.binding.title.getText().toString());
        // Two clicks reach the third and last page, whose description and Finished button are
        // checked once the looper has run.
        activity.binding.btnNext.performClick();
        activity.binding.btnNext.performClick();
        idle();
        assertEquals(activity.descriptions[2], activity.binding.description.getText().toString());
        assertEquals(activity.getString(R.string.btn_finished), activity.binding.btnNext.getText().toString());
        // The third page's fragment, tagged "f2", may appear only after more looper turns.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("f2") != null);
        TextView height = activity.getSupportFragmentManager().findFragmentByTag("f2").requireView().findViewById(R.id.tv_height);
        assertEquals("172", height.getText().toString());

        activity.binding.btnNext.performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        // Any plans offer is dismissed, but the activity's own loading dialog is left to the
        // activity.
        if (offer != null && offer.isShowing() && offer != activity.loadingDialog) offer.dismiss();
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Finishing this flow marks setup complete and opens the main screen.
        assertTrue(prefs.isSetupComplete());
    }

    @Test
    public void profileSwitchesUnitsShowsBmiInputsAndSavesBirthdayAndTarget() {
        // Defaults of 180 cm and 80 kg start the profile in metric.
        prefs.prefs.edit().putFloat("height_default", 180f).putFloat("weight_default", 80f).apply();
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertTrue(activity.binding.weightMetricButton.isChecked());
        assertEquals("180 cm", activity.binding.txtHeight.getText().toString());

        // Tapping feet moves both toggles to imperial and stores unit type 1: 180 cm shows as 5'11
        // and 80 kg times 2.20462 as 176.4 lbs.
        activity.binding.heightFtButton.performClick();
        assertTrue(activity.binding.weightImperialButton.isChecked());
        assertEquals(1, prefs.getUnitType());
        assertEquals("5'11", activity.binding.txtHeight.getText().toString());
        assertEquals("176.4 lbs", activity.binding.txtWeight.getText().toString());

        activity.binding.rowBmi.performClick();
        idle();
        BmiDialogFragment bmi = find(activity.getSupportFragmentManager(), BmiDialogFragment.class);
        // The BMI dialog takes feet and pounds with two decimals: 180 over 30.48 is 5.905, shown
        // as 5.91, and the weight as 176.37.
        assertEquals("5.91", bmi.binding.edtHeight.getText().toString());
        assertEquals("176.37", bmi.binding.edtWeight.getText().toString());
        bmi.binding.btnCancel.performClick();
        idle();

        activity.binding.rowWeight.performClick();
        idle();
        WeightDialogFragment target = find(activity.getSupportFragmentManager(), WeightDialogFragment.class);
        // The target is picked in pounds as 154 and .3 but stored in kilograms, 154.3 over 2.20462
        // which is about 69.99, and shown back as 154.3 lbs.
        pick(target.binding.pickerThree, 154);
        pick(target.binding.pickerTwo, 3);
        target.binding.btnOk.performClick();
        idleUntil(() -> find(activity.getSupportFragmentManager(), WeightDialogFragment.class) == null);
        assertEquals(154.3f / 2.20462f, prefs.getTargetWeight(), 0.01f);
        assertEquals("154.3 lbs", activity.binding.txtWeightTarget.getText().toString());

        activity.binding.rowBirthday.performClick();
        idle();
        BirthdayDialogFragment birthday = find(activity.getSupportFragmentManager(), BirthdayDialogFragment.class);
        // The date is set on the picker directly; Save stores it, and the year is read back as
        // 1985.
        birthday.binding.datePicker.updateDate(1985, Calendar.MAY, 20);
        birthday.binding.btnSave.performClick();
        idle();
        assertEquals(1985, prefs.getBirthYear());
        assertTrue(activity.binding.txtBirthday.getText().toString().contains("1985"));
    }

    @Test
    public void weeklyGoalIsStoredAndAnsweredWithOk() {
        SettingGoalActivity activity = Robolectric.buildActivity(SettingGoalActivity.class).setup().get();
        activity.findViewById(R.id.row_weekly).performClick();
        idle();
        WeeklyDialogFragment weekly = find(activity.getSupportFragmentManager(), WeeklyDialogFragment.class);
        // The weekly picker opens at value 2; picking 5 stores and shows 6 days, the activity
        // keeps 6 in days and reports RESULT_OK.
        assertEquals(2, weekly.binding.pkNumber.getValue());
        pick(weekly.binding.pkNumber, 5);
        weekly.binding.btnOk.performClick();
        idle();
        assertEquals(6, prefs.getWeeklyGoal());
        assertEquals(6, activity.days);
        assertEquals("6 days", ((TextView) activity.findViewById(R.id.txt_number_days_of_week)).getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /**
     * Hosts the settings fragment in a bare BaseActivity; commitNow makes its binding usable at
     * once without idling.
     */
    SettingsFragment openSettings() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        SettingsFragment settings = new SettingsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();
        return settings;
    }

    @Test
    public void changedRestTimeIsWhatTheRunReads() {
        SettingsFragment settings = openSettings();
        settings.binding.rowRestSet.performClick();
        idle();
        RestSetDialogFragment rest = find(settings.getChildFragmentManager(), RestSetDialogFragment.class);
        // Two taps on imgSecond and then btnSecond leave a rest of 32 seconds, both stored and
        // shown with the secs label.
        rest.binding.imgSecond.performClick();
        rest.binding.imgSecond.performClick();
        rest.binding.btnSecond.performClick();
        idle();
        assertEquals(32, prefs.getRestDuration());
        assertEquals("32 " + settings.getString(R.string.secs), settings.binding.txtRestSetValue.getText().toString());
    }

    @Test
    public void restartProgressStartsTheChallengeOver() {
        AppDatabase database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // Two challenge rows are inserted, and blockingAwait waits for the write before the screen
        // opens; after restart row "1" must be state 1, and row "2" state 0 with a timestamp above
        // 5.
        database.getChallengeUserDao().insert(Arrays.asList(new ChallengeUser("1", "1", 0, 5L), new ChallengeUser("2", "2", 1, 5L))).blockingAwait();
        SettingsFragment settings = openSettings();
        settings.binding.rowRestartProgress.performClick();
        idle();
        // The restart row asks for confirmation with an AlertDialog; its positive button starts
        // the reset.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Wait, within idleUntil's bound, until row "1" turns active, then check both rows and
        // that the confirmation has closed.
        idleUntil(() -> database.getChallengeUserDao().findById("1").state == 1);
        assertEquals(1, database.getChallengeUserDao().findById("1").state);
        assertEquals(0, database.getChallengeUserDao().findById("2").state);
        assertTrue(database.getChallengeUserDao().findById("2").timestamp > 5L);
        assertFalse(confirm.isShowing());
    }
}
