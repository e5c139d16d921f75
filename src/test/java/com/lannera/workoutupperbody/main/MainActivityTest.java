/*
 * The main screen as a user reaches it after setup: each tab's job, fed by the catalogue that the
 * splash screen seeds and by data the app itself writes.
 */
package com.lannera.workoutupperbody.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.core.view.GravityCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.domain.view.collections.CollectionListActivity;
import com.lannera.workoutupperbody.ui.activities.ChallengeActivity;
import com.lannera.workoutupperbody.ui.activities.LevelActivity;
import com.lannera.workoutupperbody.ui.activities.MainActivity;
import com.lannera.workoutupperbody.ui.activities.PersonalSetupActivity;
import com.lannera.workoutupperbody.ui.activities.ProfileActivity;
import com.lannera.workoutupperbody.ui.activities.ReminderActivity;
import com.lannera.workoutupperbody.ui.activities.ResultActivity;
import com.lannera.workoutupperbody.ui.activities.SectionDetailActivity;
import com.lannera.workoutupperbody.ui.activities.SettingGoalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

import app.config.DailyStatsRepository;
import app.config.HistoryRepository;
import app.config.ProgressRepository;
import app.config.SettingsRepository;
import app.config.WorkoutSyncRepository;
import app.data.model.ChallengeUser;
import app.data.model.DayHistory;
import app.data.model.SectionHistory;
import app.data.model.Setting;
import app.data.prefs.AppPreferences;
import app.ui.dialog.BmiDialogFragment;
import app.ui.dialog.WeightDialogFragment2;
import app.ui.fragments.BmiFragment;
import app.ui.fragments.CaloriesChartFragment;
import app.ui.fragments.CompactWorkoutsListFragment;
import app.ui.fragments.ExerciseChartFragment;
import app.ui.fragments.ProfileFragment2;
import app.ui.fragments.ReportFragment;
import app.ui.fragments.SettingsFragment;
import app.ui.fragments.ShoppingFragment;
import app.ui.fragments.TotalFragment;
import app.ui.fragments.TrainingFragment;
import app.ui.fragments.UpgradeFragment;
import app.ui.fragments.WeekOneFragment;
import app.ui.fragments.WeightChartFragment;
import app.ui.fragments.WorkoutsFragment;
import app.ui.fragments.WorkoutsListFragment;
import f.h.a.l.ui.GroupAdapter;
import common.util.AppUtils;

/**
 * Each test starts the main screen through MainScreen and drives it as a user would, waiting on
 * data that is written asynchronously.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void freshApp() throws Exception {
        // Fresh databases and singletons before each test, so one test's workouts, settings or
        // challenge days never show in another.
        MainScreen.reset();
    }

    @Test
    public void trainingTabShowsSummaryUpgradeAndSectionsThatOpen() throws Exception {
        MainActivity main = MainScreen.start();
        TrainingFragment training = MainScreen.page(main, TrainingFragment.class);
        // The catalogue is seeded asynchronously, so the test waits for a known section title
        // before reading the summary; reading earlier could see an empty page.
        MainScreen.waitFor(() -> MainScreen.texts(training.requireView()).contains("Chest Beginner"));
        TotalFragment summary = MainScreen.child(training, TotalFragment.class);
        // No workouts yet gives "0", and "/3" is the weekly goal before the user sets one.
        assertEquals("0", summary.binding.textDay2.getText().toString());
        assertEquals("/3", summary.binding.textDay6.getText().toString());

        // The goal button opens the goal settings; a saved goal shows when they return.
        summary.binding.container.performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each click's
        // intent must be read before the next click.
        Intent goal = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingGoalActivity.class.getName(), goal.getComponent().getClassName());
        // commit writes synchronously, so the new goal is stored before the result is delivered.
        // Delivering RESULT_OK makes the summary read the goal again: 5 gives "/5".
        AppPreferences.getInstance(main).prefs.edit().putInt("number_days_of_weekly", 5).commit();
        shadowOf(main).receiveResult(goal, Activity.RESULT_OK, null);
        assertEquals("/5", summary.binding.textDay6.getText().toString());

        MainScreen.child(training, UpgradeFragment.class).binding.frame.performClick();
        assertEquals(PersonalSetupActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        MainScreen.child(training, ShoppingFragment.class).binding.shoppingSection.performClick();
        assertEquals(CollectionListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A purchase swaps the upgrade card for favourites.
        SettingsRepository.getInstance(main).dao.insert(new Setting("premium_lock", "false"));
        MainScreen.waitFor(() -> MainScreen.texts(training.requireView()).contains("Favorite"));
        // After the switch no UpgradeFragment is left among the training page's children.
        assertTrue(training.getChildFragmentManager().getFragments().stream().noneMatch(f -> f instanceof UpgradeFragment));

        // A card opens its section (last: the scene transition hides this screen).
        MainScreen.clickText(training.requireView(), "Chest Beginner");
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(SectionDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Chest Beginner is section "1" in the seeded catalogue.
        assertEquals("1", detail.getStringExtra("section_id"));

        // Tapping the summary card jumps to the report page: pager index 3 with the report tab
        // selected. The idle lets the page switch finish.
        MainScreen.child(training, TotalFragment.class).binding.card.performClick();
        MainScreen.idle();
        assertEquals(3, main.binding.viewPager.getCurrentItem());
        assertEquals(R.id.tab_report, main.binding.bottomNavigation.getSelectedItemId());
    }

    @Test
    public void challengeCardOpensTheChallenge() throws Exception {
        MainActivity main = MainScreen.start();
        View training = MainScreen.page(main, TrainingFragment.class).requireView();
        // The challenge card appears only after its data loads, hence the wait before clicking its
        // text.
        MainScreen.waitFor(() -> MainScreen.texts(training).contains("Start the 28-day challenge"));
        MainScreen.clickText(training, "Start the 28-day challenge");
        assertEquals(ChallengeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void challengeDayRunToItsResultShowsDoneThereAndInTheCard() throws Exception {
        MainActivity main = MainScreen.start();
        View training = MainScreen.page(main, TrainingFragment.class).requireView();
        // Day 1's result, as the run screen opens it.
        ChallengeUser day = HistoryRepository.getInstance(main).loadEntry("1");
        // setup drives the result screen through create, start and resume; with "completed" true
        // it records the day as done.
        Robolectric.buildActivity(ResultActivity.class, new Intent(main, ResultActivity.class).putExtra("completed", true).putExtra("challenge", day)).setup();
        // One of 28 days done gives "27 days left".
        MainScreen.waitFor(() -> MainScreen.texts(training).contains("27 days left"));
        ChallengeActivity challenge = Robolectric.buildActivity(ChallengeActivity.class).setup().get();
        // The challenge screen loads its current day asynchronously; with day 1 done it moves to
        // day 2.
        MainScreen.waitFor(() -> challenge.currentDay == 2);
        assertEquals("27 days left", challenge.binding.daysLeft.getText().toString());

        // Days 1 to 4 done: the arrows into days 2 to 5 light, the one into day 6 stays grey.
        for (String done : List.of("2", "3", "4")) {
            ChallengeUser next = HistoryRepository.getInstance(main).loadEntry(done);
            Robolectric.buildActivity(ResultActivity.class, new Intent(main, ResultActivity.class).putExtra("completed", true).putExtra("challenge", next)).setup();
        }
        ChallengeActivity later = Robolectric.buildActivity(ChallengeActivity.class).setup().get();
        MainScreen.waitFor(() -> later.currentDay == 5);
        // The first fragment of the challenge screen is taken as the first-week view.
        WeekOneFragment week = (WeekOneFragment) later.getSupportFragmentManager().getFragments().get(0);
        // Checked at the edge: ivD4 carries the accent tint and ivD5 the grey one.
        assertEquals(main.getColor(R.color.colorAccent), ImageViewCompat.getImageTintList(week.binding.ivD4).getDefaultColor());
        assertEquals(main.getColor(R.color.text_gray_light), ImageViewCompat.getImageTintList(week.binding.ivD5).getDefaultColor());
    }

    @Test
    public void workoutsTabListsForYouAndRoutines() throws Exception {
        MainActivity main = MainScreen.start();
        // Selecting the workouts tab moves the pager to index 1; the idle lets the switch run
        // before the check.
        main.binding.bottomNavigation.setSelectedItemId(R.id.tab_workouts);
        MainScreen.idle();
        assertEquals(1, main.binding.viewPager.getCurrentItem());
        View workouts = MainScreen.page(main, WorkoutsFragment.class).requireView();
        MainScreen.waitFor(() -> MainScreen.texts(workouts).contains("Chest Beginner"));
        assertTrue(MainScreen.texts(workouts).containsAll(List.of("For you", "Routines", "Upper Body HIIT 1")));

        // The Routines list loads separately, so the test waits for one of its titles before
        // clicking it; Morning Warm-Up is section "11".
        MainScreen.clickText(workouts, "Routines");
        MainScreen.waitFor(() -> MainScreen.texts(workouts).contains("Morning Warm-Up"));
        MainScreen.clickText(workouts, "Morning Warm-Up");
        assertEquals("11", shadowOf(main).getNextStartedActivity().getStringExtra("section_id"));

        // A list whose view is destroyed and made again still follows the premium state's changes.
        WorkoutsFragment page = MainScreen.page(main, WorkoutsFragment.class);
        // The same check runs on both list fragments the workouts page holds.
        for (Class<? extends Fragment> type : List.of(WorkoutsListFragment.class, CompactWorkoutsListFragment.class)) {
            Fragment list = MainScreen.child(page, type);
            GroupAdapter adapter = (GroupAdapter) ((RecyclerView) list.requireView().findViewById(R.id.rv_list)).getAdapter();
            // The current first row is kept so that its identity can be compared after the view is
            // rebuilt.
            Object firstRow = adapter.items.get(0);
            // Detach then attach destroys and recreates the fragment's view; commitNow runs each
            // step synchronously.
            page.getChildFragmentManager().beginTransaction().detach(list).commitNow();
            page.getChildFragmentManager().beginTransaction().attach(list).commitNow();
            // Posting to visible changes the observed state; postValue reaches observers only
            // through the main looper, hence the idle.
            main.viewModel.visible.postValue(true);
            MainScreen.idle();
            // A different first-row object shows that the recreated view still observes and
            // rebuilt its rows. The type name in the message tells which list failed.
            assertNotSame(type.getSimpleName(), firstRow, adapter.items.get(0));
        }
    }

    @Test
    public void heartMarksSectionFavourite() throws Exception {
        MainActivity main = MainScreen.start();
        main.binding.bottomNavigation.setSelectedItemId(R.id.tab_workouts);
        View workouts = MainScreen.page(main, WorkoutsFragment.class).requireView();
        MainScreen.waitFor(() -> MainScreen.texts(workouts).contains("Chest Beginner"));
        // findViewById returns the first heart in the hierarchy, which belongs to the first listed
        // section, Chest Beginner (id "1").
        workouts.findViewById(R.id.btn_favorite).performClick();
        MainScreen.waitFor(() -> WorkoutSyncRepository.getInstance(main).sectionUserDao.getUserById("1").isFavorite);
    }

    @Test
    public void profileTabShowsUserBodyLevelAndBadges() throws Exception {
        // The imperial unit is stored before the screen starts, so the profile builds its texts in
        // feet and pounds from the start.
        AppPreferences.getInstance(MainScreen.app()).prefs.edit().putInt("unit_type", 1).commit();
        MainActivity main = MainScreen.start();
        main.binding.bottomNavigation.setSelectedItemId(R.id.tab_profile);
        MainScreen.idle();
        ProfileFragment2 profile = MainScreen.page(main, ProfileFragment2.class);
        assertEquals("Anonymous", profile.binding.nameText.getText().toString());
        // 5.4 ft matches the default 165 cm (165 / 30.48 ≈ 5.41), and 154.3 lbs is 70 kg × 2.2046.
        assertEquals("5.4 ft", profile.binding.heightText.getText().toString());
        assertEquals("154.3 lbs", profile.binding.weightText.getText().toString());
        assertEquals("Level 1", profile.binding.levelName.getText().toString());
        assertEquals(2, profile.binding.gridPersonal.getChildCount());
        // "x0" because nothing has been achieved on a fresh install.
        assertEquals("x0", profile.binding.tvPersonalAchieved.getText().toString());
        assertTrue(profile.binding.badgesContainer.getChildCount() > 0);
        assertTrue(profile.binding.badgeContainer.getChildCount() > 0);

        // Both rows open their screens; each started intent is read right after its click.
        profile.binding.levelProgressBar.performClick();
        assertEquals(LevelActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        profile.binding.reminder.performClick();
        assertEquals(ReminderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedWeightShowsOnWeightChartAndBmiCard() throws Exception {
        MainActivity main = MainScreen.start();
        main.binding.bottomNavigation.setSelectedItemId(R.id.tab_report);
        MainScreen.idle();
        ReportFragment report = MainScreen.page(main, ReportFragment.class);
        WeightChartFragment weightChart = MainScreen.child(report, WeightChartFragment.class);
        // The button opens the weight dialog, which becomes a child of the report page once the
        // idle has run.
        weightChart.binding.button.performClick();
        MainScreen.idle();
        WeightDialogFragment2 dialog = MainScreen.child(report, WeightDialogFragment2.class);
        // The value is in kilograms, the default unit.
        dialog.binding.input.setText("80");
        dialog.binding.right.performClick();
        // The chart gets its data only after the weight is saved and read back, hence the wait.
        MainScreen.waitFor(() -> weightChart.binding.chart.data != null);
        Entry point = weightChart.binding.chart.data.dataSets.get(0).entries.get(0);
        // The point's x is today's day index and its y the logged weight.
        assertEquals(AppUtils.getTodayIndex(), (long) point.getX());
        assertEquals(80f, point.getY(), 0.01f);
        MainScreen.waitFor(() -> "80.0".equals(weightChart.binding.unit.getText().toString()));

        // 80 kg at the default 165 cm
        BmiFragment bmi = MainScreen.child(report, BmiFragment.class);
        // 80 / 1.65² = 80 / 2.7225 ≈ 29.38, shown as "29.4", in the 25 to 30 band.
        assertEquals("29.4", bmi.binding.textOne.getText().toString());
        assertEquals("Overweight", bmi.binding.textThree.getText().toString());
        bmi.binding.buttonTwo.performClick();
        MainScreen.idle();
        // The BMI card's edit dialog starts from the logged weight and saves a new height.
        BmiDialogFragment bmiDialog = MainScreen.child(report, BmiDialogFragment.class);
        // The edit dialog is prefilled with the weight just logged.
        assertEquals("80", bmiDialog.binding.edtWeight.getText().toString());
        bmiDialog.binding.edtHeight.setText("180");
        bmiDialog.binding.btnSave.performClick();
        MainScreen.idle();
        // 80 / 1.80² = 80 / 3.24 ≈ 24.69, shown as "24.7", below 25.
        assertEquals("24.7", bmi.binding.textOne.getText().toString());
        assertEquals("Normal weight", bmi.binding.textThree.getText().toString());
        assertEquals("180.0 cm", bmi.binding.textTwo.getText().toString());
    }

    /** With pounds chosen, the weight chart's target line stands at the target in pounds. */
    @Test
    public void weightTargetLineIsInTheChartsUnit() throws Exception {
        // The unit and the target are both stored before start. 70 kg × 2.2046 ≈ 154.32 lbs, which
        // is where the line must stand.
        AppPreferences.getInstance(MainScreen.app()).prefs.edit().putInt("unit_type", 1).putFloat("weight_target", 70f).commit();
        MainActivity main = MainScreen.start();
        main.binding.bottomNavigation.setSelectedItemId(R.id.tab_report);
        MainScreen.idle();
        WeightChartFragment weightChart = MainScreen.child(MainScreen.page(main, ReportFragment.class), WeightChartFragment.class);
        // The limit line is added once the target has been loaded, hence the wait until the list
        // is non-empty.
        MainScreen.waitFor(() -> !weightChart.binding.chart.getAxisLeft().limitLines.isEmpty());
        assertEquals(154.32f, weightChart.binding.chart.getAxisLeft().limitLines.get(0).limit, 0.01f);
    }

    @Test
    public void finishedWorkoutShowsInWeeklySummaryAndCharts() throws Exception {
        MainActivity main = MainScreen.start();
        // What the run screen stores when a workout ends: the session, then the day's totals.
        Calendar now = Calendar.getInstance();
        SectionHistory session = new SectionHistory(now.getTimeInMillis(), now, "Chest Beginner", 750, 150f, "1", "section_1.png", now.getTimeInMillis());
        ProgressRepository.getInstance(main).dao.insertHistory(session).blockingAwait();
        DailyStatsRepository days = DailyStatsRepository.getInstance(main);
        // An existing row for today is added to rather than replaced; without one, a new day
        // starts from zero.
        DayHistory today = days.dao.findById(AppUtils.toDayStart(now));
        if (today == null) today = new DayHistory(now);
        today.calories += 150f;
        today.exercises += 9;
        // 750 seconds / 60 = 12.5, which integer division cuts to 12 minutes.
        today.minutes += 750 / 60;
        // subscribe returns at once without waiting for the write, so the checks below wait on the
        // views.
        days.insertDay(today).subscribe();

        TotalFragment summary = MainScreen.child(MainScreen.page(main, TrainingFragment.class), TotalFragment.class);
        // The summary's texts update asynchronously; one workout gives "1", and 12 minutes shows
        // in textDay5.
        MainScreen.waitFor(() -> "1".equals(summary.binding.textDay2.getText().toString()));
        MainScreen.waitFor(() -> "12".equals(summary.binding.textDay5.getText().toString()));
        assertEquals("1", summary.binding.textDay3.getText().toString());
        // textDay4 shows the 150 calories logged.
        assertEquals("150", summary.binding.textDay4.getText().toString());
        assertEquals("Level 2", summary.binding.textDay1.getText().toString());
        assertEquals("Level 2", main.binding.navHeader.levelLabel.getText().toString());
        int doneDays = 0;
        // Counts the week cells whose done mark is visible; only today's day has a workout, so
        // exactly one.
        for (int i = 0; i < 7; i++) if (summary.binding.weekView.getChildAt(i).findViewById(R.id.date_image).isShown()) doneDays++;
        assertEquals(1, doneDays);

        ReportFragment report = MainScreen.page(main, ReportFragment.class);
        // The calories chart's first point sits at today's index with the 150 calories logged.
        Entry calories = MainScreen.child(report, CaloriesChartFragment.class).binding.chart.data.dataSets.get(0).entries.get(0);
        assertEquals(AppUtils.getTodayIndex(), (long) calories.getX());
        assertEquals(150f, calories.getY(), 0.01f);
        // The first data set holds the 9 exercises and the second the 12 minutes.
        List<BarDataSet> exercises = MainScreen.child(report, ExerciseChartFragment.class).binding.chart.data.dataSets;
        assertEquals(9f, exercises.get(0).entries.get(0).getY(), 0.01f);
        assertEquals(12f, exercises.get(1).entries.get(0).getY(), 0.01f);
    }

    @Test
    public void drawerShowsSignedOutUserAndOpensFromEachToolbar() throws Exception {
        MainActivity main = MainScreen.start();
        assertEquals("Anonymous", main.binding.navHeader.nameText.getText().toString());
        assertEquals("Sign in", main.binding.navHeader.signInText.getText().toString());
        assertEquals("Level 1", main.binding.navHeader.levelLabel.getText().toString());
        for (Fragment page : List.of(MainScreen.page(main, TrainingFragment.class), MainScreen.page(main, ProfileFragment2.class),
                MainScreen.page(main, ReportFragment.class))) {
            // The first ImageButton in each page's toolbar is taken as its navigation button.
            ImageButton navigation = MainScreen.first(page.requireView().findViewById(R.id.toolBar), ImageButton.class);
            navigation.performClick();
            // The drawer animates, so the test waits until it has settled open, then closes it and
            // waits until it has settled shut so the next page starts from a closed drawer.
            MainScreen.waitFor(() -> MainScreen.settled(main.binding.drawerLayout) && main.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
            main.binding.drawerLayout.closeDrawer(GravityCompat.START);
            MainScreen.waitFor(() -> MainScreen.settled(main.binding.drawerLayout) && !main.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void bodyValuesSavedOnTheProfileScreenShowOnReturn() throws Exception {
        MainActivity main = MainScreen.start();
        // The profile row starts the profile screen. Pausing and stopping main mimics it going to
        // the background behind that screen.
        MainScreen.page(main, SettingsFragment.class).binding.rowProfile.performClick();
        MainScreen.controller.pause().stop();
        // The profile screen is built from the intent main actually started.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        profile.binding.rowBmi.performClick();
        MainScreen.idle();
        // The BMI dialog is the profile screen's only fragment after the row click.
        BmiDialogFragment bmi = (BmiDialogFragment) profile.getSupportFragmentManager().getFragments().get(0);
        bmi.binding.edtHeight.setText("180");
        bmi.binding.edtWeight.setText("82.5");
        bmi.binding.btnSave.performClick();
        MainScreen.idle();
        // Restart and resume bring main back to the front; its return path reloads the saved
        // values.
        MainScreen.controller.restart().resume();
        MainScreen.idle();
        assertEquals("180.0 cm", MainScreen.page(main, ProfileFragment2.class).binding.heightText.getText().toString());
        // 82.5 / 1.80² = 82.5 / 3.24 ≈ 25.46, shown as "25.5".
        assertEquals("25.5", MainScreen.child(MainScreen.page(main, ReportFragment.class), BmiFragment.class).binding.textOne.getText().toString());
    }

    /** The week shown starts on the user's first day of the week and holds today. */
    @Test
    public void weekRangeFollowsWeekStart() {
        long today = AppUtils.getTodayIndex();
        // Each of the seven possible week starts, Sunday to Saturday.
        for (int weekStart = Calendar.SUNDAY; weekStart <= Calendar.SATURDAY; weekStart++) {
            List<DayHistory> week = AppUtils.getWeekHistory(weekStart);
            assertEquals(7, week.size());
            assertEquals(weekStart, week.get(0).getCalendar().get(Calendar.DAY_OF_WEEK));
            // Day ids are consecutive day indices, so each day is the first day plus i.
            for (int i = 1; i < 7; i++) assertEquals(week.get(0).id + i, week.get(i).id);
            assertTrue(week.get(0).id <= today && today <= week.get(6).id);
        }
    }

    /** WHO categories: 18.5, 25 and 30 each open the next one. */
    @Test
    public void bmiCategoryBoundaries() throws Exception {
        MainActivity main = MainScreen.start();
        BmiFragment bmi = MainScreen.child(MainScreen.page(main, ReportFragment.class), BmiFragment.class);
        AppPreferences prefs = AppPreferences.getInstance(main);
        // At 200 cm the height squared is 4 m². The bounds 18.5, 25 and 30 therefore fall at 74,
        // 100 and 120 kg, and each one is tested with a weight just below it and a weight exactly
        // at it.
        prefs.prefs.edit().putFloat("height_default", 200f).commit();
        float[] weights = {73.9f, 74f, 99.9f, 100f, 119.9f, 120f};
        String[] shown = {"Underweight", "Normal weight", "Normal weight", "Overweight", "Overweight", "Obesity"};
        for (int i = 0; i < weights.length; i++) {
            prefs.setWeight(weights[i]);
            // setValue on the main thread notifies observers synchronously, so the text is current
            // without an idle.
            main.viewModel.threshold.setValue(weights[i]);
            // The weight in the message shows which case failed.
            assertEquals(weights[i] + " kg", shown[i], bmi.binding.textThree.getText().toString());
        }
    }

    /** A list row bound again (scrolled back, updated) must not commit the adapter's transaction twice. */
    @Test
    public void sectionListRowsCanBeBoundAgain() throws Exception {
        MainActivity main = MainScreen.start();
        View workouts = MainScreen.page(main, WorkoutsFragment.class).requireView();
        MainScreen.waitFor(() -> MainScreen.texts(workouts).contains("Chest Beginner"));
        RecyclerView list = workouts.findViewById(R.id.rv_list);
        for (int round = 0; round < 2; round++) {
            // notifyItemChanged on the last row makes RecyclerView bind that row again; two rounds
            // make it bind more than once.
            list.getAdapter().notifyItemChanged(list.getAdapter().getItemCount() - 1);
            MainScreen.idle();
        }
        // The last section's title is still shown after the repeated binds.
        assertTrue(MainScreen.texts(workouts).contains("Upper Body HIIT 1"));
    }
}
