/*
 * A workout reminder firing (WorkoutReminderWorker, as WorkManager runs it): its title and text
 * come from the remote settings' defaults with the user's name and the time filled in, and the
 * notification offers snooze (a broadcast to MyBroadcastReceiver carrying the reminder's id) and
 * start (the main screen).
 */
package app.servicestest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.lannera.workoutupperbody.data.room.AppDatabase;
import com.lannera.workoutupperbody.services.WorkoutReminderWorker;
import com.lannera.workoutupperbody.ui.activities.MainActivity;
import com.lannera.workoutupperbody.utils.MyBroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.data.model.Reminder;

/**
 * Stores one reminder, lets the real WorkManager run the worker with that reminder's id, and
 * checks the notification the worker posts.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    @Test
    public void aReminderShowsTheRemoteTextsWithSnoozeAndStart() throws Exception {
        // Besides clearing singletons, reset starts WorkManager, which the enqueue below needs.
        Support.reset();
        Context context = RuntimeEnvironment.getApplication();
        // The signed-in user's display name is what the reminder title greets.
        FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser("local-user", "Local User", "user@localhost", "password"));
        // One flag per weekday, all set, so the reminder repeats every day.
        boolean[] everyDay = {true, true, true, true, true, true, true};
        // Reminder id 5 fires at hour 7, minute 30. The worker finds it by the id in its input
        // data, so both ids must match.
        AppDatabase.getInstance(context).getBaseDao().insertReminders(Collections.singletonList(
                new Reminder(5, "", 7, 30, everyDay, true, false, true, System.currentTimeMillis())));
        // The input data carries id 5 and next set to false.
        WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(WorkoutReminderWorker.class)
                .setInputData(new Data.Builder().putInt("id", 5).putBoolean("next", false).build()).build());

        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        // WorkManager runs the worker on its own threads, so the main looper is pumped for up to
        // 15 seconds until notification 1987 appears.
        Support.waitFor(15, () -> shadowOf(notifications).getNotification(1987) != null);
        Notification reminder = shadowOf(notifications).getNotification(1987);
        assertEquals("Time to train, Local User!", shadowOf(reminder).getContentTitle().toString());
        // Only the start of the text is fixed; hour 7 and minute 30 appear as 7:30.
        assertTrue(shadowOf(reminder).getContentText().toString().startsWith("Your 7:30 workout is waiting."));

        // Action order matters here: index 0 is snooze and index 1 is start.
        Intent snooze = shadowOf(reminder.actions[0].actionIntent).getSavedIntent();
        assertEquals(MyBroadcastReceiver.class.getName(), snooze.getComponent().getClassName());
        // The snooze broadcast carries id 5, so the receiver can reach the same reminder.
        assertEquals(5, snooze.getIntExtra("id", 0));
        Intent start = shadowOf(reminder.actions[1].actionIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        assertTrue(start.getBooleanExtra("notification", false));
    }
}
