/*
 * The history slice as a user meets it: the workout history, reminders and their notification,
 * the level screen, a badge's achievement screen with its share, and the 28-day challenge.
 */
package com.lannera.workoutupperbody.history;

import static com.lannera.workoutupperbody.history.HistoryTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.applikeysolutions.cosmocalendar.model.Day;
import com.applikeysolutions.cosmocalendar.selection.MultipleSelectionManager;
import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.services.ChallengeService;
import com.lannera.workoutupperbody.services.WorkoutReminderWorker;
import com.lannera.workoutupperbody.ui.activities.AchievementActivity;
import com.lannera.workoutupperbody.ui.activities.ChallengeActivity;
import com.lannera.workoutupperbody.ui.activities.HistoryActivity;
import com.lannera.workoutupperbody.ui.activities.LevelActivity;
import com.lannera.workoutupperbody.ui.activities.ReminderActivity;
import com.lannera.workoutupperbody.ui.activities.ResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import app.achievement.badge.Badge;
import app.achievement.badge.LevelManager;
import app.config.ExerciseRepository;
import app.data.model.Reminder;
import app.ui.base.BaseDialogFragment;
import app.ui.fragments.WeekOneFragment;

import java.util.Calendar;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * The tests drive the real activities under Robolectric with fresh state per test, using
 * HistoryTestSupport's helpers to save workouts, wait while pumping the looper and read the work
 * enqueued for a reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryScreensTest {
    /**
     * JUnit builds a new instance for each test, so this field is read again per test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Clears state left by the previous test before WorkManager is set up for this one.
        reset();
        // Robolectric starts no content providers, so WorkManager's initializer from the manifest has not run.
        workManager(app);
    }

    @Test
    public void historyShowsTwoWorkoutDaysAndOpensASession() throws Exception {
        Calendar today = Calendar.getInstance();
        // Cloned, so moving yesterday back a day leaves today unchanged.
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // The week starts yesterday, so both days fall in the week shown.
        app.getSharedPreferences("PROFILE", Context.MODE_PRIVATE).edit().putInt("first_day_of_week", yesterday.get(Calendar.DAY_OF_WEEK)).commit();
        // Two workouts: yesterday 100 calories over 300 seconds, today 50.5 calories over 125
        // seconds.
        saveWorkout(app, yesterday, "1", 100f, 300);
        saveWorkout(app, today, "2", 50.5f, 125);

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        MultipleSelectionManager days = (MultipleSelectionManager) history.binding.calendarView.getSelectionManager();
        // The screen loads from the database off the main thread. It is ready when both histories
        // are loaded and both days are selected in the calendar.
        waitFor(() -> history.histories.size() == 2 && days.days.size() == 2);

        assertEquals("2 workouts", history.binding.workoutCount.getText().toString());
        // The totals are sums: 300 plus 125 seconds is 425, shown as 07:05, and 100 plus 50.5
        // calories is 150.50.
        assertEquals("07:05", history.binding.duration.getText().toString());
        assertEquals("150.50 calories", history.binding.calories.getText().toString());
        assertTrue(days.isDaySelected(new Day(yesterday)) && days.isDaySelected(new Day(today)));
        // Without a measure and layout pass the list has no child views to read.
        RecyclerView list = layOut(history.binding.list);
        // Newest first, so today's Workout 2 is the top row.
        assertEquals("Workout 2", ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Workout 1", ((TextView) list.getChildAt(1).findViewById(R.id.txt_title)).getText().toString());

        // Row 1 is yesterday's workout, so the result screen gets its 300-second timer.
        list.getChildAt(1).performClick();
        Intent result = shadowOf(history).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(300, result.getIntExtra("timer", 0));
    }

    @Test
    public void addedReminderIsScheduledNotifiesAndStopsWhenDisabled() throws Exception {
        ReminderActivity reminders = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        // The add button opens a time picker. Accepting the time leads, once the looper runs, to
        // the repeat-days dialog, and confirming that dialog saves the reminder.
        reminders.findViewById(R.id.fab).performClick();
        ((TimePickerDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // At this point the repeat-days dialog is the only fragment, so it sits at index 0.
        BaseDialogFragment repeatDays = (BaseDialogFragment) reminders.getSupportFragmentManager().getFragments().get(0);
        repeatDays.getView().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> reminders.reminders.size() == 1);
        Reminder reminder = reminders.reminders.get(0);
        assertTrue(reminder.enabled);
        // A newly added enabled reminder has exactly one work request enqueued for its id.
        assertEquals(1, enqueued(app, reminder.id).size());

        // The work, when it runs, posts the reminder with its snooze and start actions.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), new Data.Builder().putInt("id", reminder.id).build(),
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 1, 0, Executors.newSingleThreadExecutor(), null, null, null, null);
        // doWork is called directly on this thread with only the id as input, so WorkManager's
        // scheduling plays no part.
        new WorkoutReminderWorker(app, parameters).doWork();
        waitFor(() -> notifications().getNotification(1987) != null);
        Notification notification = notifications().getNotification(1987);
        // No user is signed in, so the name in the title is Anonymous.
        assertEquals("Time to train, Anonymous!", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Snooze", notification.actions[0].title.toString());
        // Snoozing takes it down and fires the reminder once more later, beside its daily work.
        notification.actions[0].actionIntent.send();
        // The snooze broadcast is handled only when the main looper runs; after that, three
        // requests are enqueued for this id.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(notifications().getNotification(1987));
        assertEquals(3, enqueued(app, reminder.id).size());

        RecyclerView list = layOut(reminders.findViewById(R.id.rv_list));
        // Switching the row off must both store enabled as false and leave no enqueued work for
        // the reminder.
        list.getChildAt(0).findViewById(R.id.sw_enable).performClick();
        waitFor(() -> !ExerciseRepository.getInstance(app).dao.findById(reminder.id).enabled);
        assertTrue(enqueued(app, reminder.id).isEmpty());
    }

    @Test
    public void levelScreenShowsTheLevelTheCaloriesGive() throws Exception {
        // A single workout of 150 calories.
        saveWorkout(app, Calendar.getInstance(), "1", 150f, 600);

        LevelActivity level = Robolectric.buildActivity(LevelActivity.class).setup().get();
        // The level list gets its adapter only after the calories are loaded, which marks the
        // screen ready.
        waitFor(() -> level.binding.levelList.getAdapter() != null);

        // 150 calories reach level 2 (from 100); level 3 needs 300.
        assertEquals("Level 3", level.binding.nextLevelTitle.getText().toString());
        // Progress is measured inside the current level: level 2 spans 100 to 300, so the max is
        // 200 and the progress is 150 minus 100, which is 50. The label is 300 minus 150 still to
        // burn.
        assertEquals("Burn 150", level.binding.burnLabel.getText().toString());
        assertEquals(200, level.binding.levelProgress.getMax());
        assertEquals(50, level.binding.levelProgress.getProgress());
        // The list holds 30 levels.
        assertEquals(30, level.binding.levelList.getAdapter().getItemCount());
    }

    @Test
    public void badgeOpensItsAchievementWhoseShareNeedsTheNetwork() {
        // Because the anonymous class has no members, every method of the listener interface must
        // have a default body, or there are none.
        LevelManager.getInstance(app).clickListener = new LevelManager.OnBadgeClickListener() {};
        // This description is the text the achievement screen shows below.
        Badge badge = new Badge("Burn 100 Calories", 0, R.drawable.ic_badge_1, true, "Burn 100 calories in workouts.", "", "");
        // Badge tiles live on the profile tab of an activity.
        FragmentActivity profile = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LevelManager.getInstance(profile).createBadgeView(profile, badge).performClick();
        Intent opened = shadowOf(profile).getNextStartedActivity();
        assertEquals(AchievementActivity.class.getName(), opened.getComponent().getClassName());

        AchievementActivity achievement = Robolectric.buildActivity(AchievementActivity.class, opened).setup().get();
        assertEquals("Burn 100 calories in workouts.", ((TextView) achievement.findViewById(R.id.txt_description)).getText().toString());
        // With no active network, the share tap ends at a toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        achievement.findViewById(R.id.btn_share).performClick();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badgeShareOpensTheShareSheet() {
        Badge badge = new Badge("Burn 100 Calories", 0, R.drawable.ic_badge_1, true, "Burn 100 calories in workouts.", "", "");
        Intent opened = new Intent(app, AchievementActivity.class).putExtra("badge", badge);
        AchievementActivity achievement = Robolectric.buildActivity(AchievementActivity.class, opened).setup().get();
        // Granted at install on a device, as the manifest asks.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        achievement.findViewById(R.id.btn_share).performClick();
        // Here the network is left in place, so share goes on to start the Facebook activity.
        assertEquals("com.facebook.FacebookActivity", shadowOf(achievement).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void challengeDayDoneShowsAsDoneInItsWeek() throws Exception {
        // Positioned so that day 1 is done and day 2 is current, as the wait below expects.
        startChallengeAt(app, 1);

        ChallengeActivity challenge = Robolectric.buildActivity(ChallengeActivity.class).setup().get();
        WeekOneFragment weekOne = (WeekOneFragment) challenge.getSupportFragmentManager().getFragments().get(0);
        // Status 2 marks a done day, 1 the current day and 0 a day still ahead, as the three
        // checks below read.
        waitFor(() -> challenge.currentDay == 2 && weekOne.binding.checkDay1.status == 2);

        assertEquals(2, weekOne.binding.checkDay1.status);
        assertEquals(1, weekOne.binding.checkDay2.status);
        assertEquals(0, weekOne.binding.checkDay3.status);
        assertEquals("1", challenge.binding.week.count1.getText().toString());
        // 28 days minus the 1 done gives 27.
        assertEquals("27 days left", challenge.binding.daysLeft.getText().toString());

        // The ongoing notification counts the same done days.
        ChallengeService service = Robolectric.buildService(ChallengeService.class).create().startCommand(0, 1).get();
        waitFor(() -> service.count == 1);
        assertEquals(1, service.count);
        assertNotNull(notifications().getNotification(10000));
    }

    @Test
    public void lastDayOfAWeekStaysInThatWeek() throws Exception {
        // The activity is built once, and each later startChallengeAt moves the challenge, which
        // the open screen must follow.
        startChallengeAt(app, 0);
        ChallengeActivity challenge = Robolectric.buildActivity(ChallengeActivity.class).setup().get();
        View[] checks = {challenge.binding.week.check2, challenge.binding.week.check3, challenge.binding.week.check4};
        TextView[] counts = {challenge.binding.week.count1, challenge.binding.week.count2, challenge.binding.week.count3};
        // For weeks 1 to 3 the last day is 7, 14 or 21. On that day the next week's check stays
        // hidden and the week's count reads 6; for example, day 7 hides check2 and count1 shows 6.
        for (int week = 1; week <= 3; week++) {
            int day = week * 7;
            startChallengeAt(app, day - 1);
            waitFor(() -> challenge.currentDay == day);
            assertEquals("day " + day, View.GONE, checks[week - 1].getVisibility());
            assertEquals("day " + day, "6", counts[week - 1].getText().toString());
        }
    }

    @Test
    public void reminderTimeAlreadyPastRunsTomorrow() throws Exception {
        Calendar hourAgo = Calendar.getInstance();
        hourAgo.add(Calendar.HOUR_OF_DAY, -1);
        Calendar hourAhead = Calendar.getInstance();
        hourAhead.add(Calendar.HOUR_OF_DAY, 1);
        boolean[] everyDay = {true, true, true, true, true, true, true};
        // Reminder 71's time passed an hour ago, so its first run is tomorrow, 23 hours away.
        // Reminder 72's time is an hour ahead, 60 minutes away. A 2-minute tolerance absorbs the
        // dropped seconds and the time the test takes.
        new Reminder(71, "", hourAgo.get(Calendar.HOUR_OF_DAY), hourAgo.get(Calendar.MINUTE), everyDay, true, false, true, 0).scheduleAlarm(app);
        new Reminder(72, "", hourAhead.get(Calendar.HOUR_OF_DAY), hourAhead.get(Calendar.MINUTE), everyDay, true, false, true, 0).scheduleAlarm(app);

        assertEquals(23 * 60, initialDelayMinutes(71), 2);
        assertEquals(60, initialDelayMinutes(72), 2);
    }

    @Test
    public void retimedReminderKeepsOneScheduleAndAnOffOneStaysOff() throws Exception {
        boolean[] everyDay = {true, true, true, true, true, true, true};
        // Reminder 5 is stored enabled and scheduled once. Reminder 6 is stored disabled and is
        // never scheduled.
        Reminder on = new Reminder(5, "", 7, 0, everyDay, true, false, true, 0);
        ExerciseRepository.getInstance(app).dao.insert(on).blockingAwait();
        on.scheduleAlarm(app);
        ExerciseRepository.getInstance(app).dao.insert(new Reminder(6, "", 8, 0, everyDay, false, false, true, 0)).blockingAwait();

        ReminderActivity reminders = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        waitFor(() -> reminders.reminders.size() == 2);
        RecyclerView list = layOut(reminders.findViewById(R.id.rv_list));
        // Each row's time is picked again and accepted. The enabled reminder must end up with one
        // request, not two, and the disabled one must gain none.
        for (int row = 0; row < 2; row++) {
            list.getChildAt(row).findViewById(R.id.txt_time).performClick();
            ((TimePickerDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }

        assertEquals(1, enqueued(app, 5).size());
        assertTrue(enqueued(app, 6).isEmpty());
    }

    @Test
    public void repeatDaysReadInWeekOrder() throws Exception {
        // Index 0 is Sunday, as the Sun-first text below shows, so this array marks Monday and
        // Friday.
        boolean[] monFri = {false, true, false, false, false, true, false};
        boolean[] everyDay = {true, true, true, true, true, true, true};
        ExerciseRepository.getInstance(app).dao.insert(new Reminder(1, "Daily", 19, 0, everyDay, true, true, true, 0)).blockingAwait();
        ExerciseRepository.getInstance(app).dao.insert(new Reminder(2, "", 7, 30, monFri, true, false, true, 0)).blockingAwait();
        // Reminder 3 has no day set, which shows as empty text.
        ExerciseRepository.getInstance(app).dao.insert(new Reminder(3, "", 8, 0, new boolean[7], false, false, true, 0)).blockingAwait();

        ReminderActivity reminders = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        waitFor(() -> reminders.reminders.size() == 3);
        RecyclerView list = layOut(reminders.findViewById(R.id.rv_list));

        // Own reminders by time first, the built-in one last.
        assertEquals("Mon, Fri", repeatText(list, 0));
        assertEquals("", repeatText(list, 1));
        assertEquals("Sun, Mon, Tue, Wed, Thu, Fri, Sat", repeatText(list, 2));
    }

    private ShadowNotificationManager notifications() {
        // The manager is fetched again on each call, and its shadow is where the tests look up
        // notifications by id.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static RecyclerView layOut(RecyclerView list) {
        // The list is 1080 pixels wide with unbounded height and is laid out at 1080 by 2000, so
        // the rows these tests read get views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    private static String repeatText(RecyclerView list, int row) {
        // The row index is a child view position, valid only for rows the layout created.
        return ((TextView) list.getChildAt(row).findViewById(R.id.txt_repeat)).getText().toString();
    }

    private long initialDelayMinutes(int reminderId) throws Exception {
        // Takes the reminder's first enqueued request; its stored delay in milliseconds is divided
        // by 60000, so 5,400,000 gives 90 minutes.
        String workId = enqueued(app, reminderId).get(0).getId().toString();
        WorkManagerImpl workManager = (WorkManagerImpl) workManager(app);
        // The work database is queried on its own executor, and get blocks until the query
        // returns.
        return Executors.newSingleThreadExecutor().submit(() -> workManager.getWorkDatabase().workSpecDao().getWorkSpec(workId).initialDelay / 60000).get();
    }
}
