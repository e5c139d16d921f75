/*
 * Runs when a Task completes and posts a workout reminder under the id it was built with. The
 * title and content each come from Firebase Remote Config when the key holds a non-empty string,
 * otherwise from local defaults. Both pass through the worker's formatMessage with the reminder
 * data before being shown. The completed task itself is never read, so the reminder is posted
 * whether the task succeeded or failed.
 */
package app.observer;

import android.content.Context;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.services.WorkoutReminderWorker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import common.util.AppUtils;
import app.data.model.Reminder;
import app.notify2.ReminderNotifier;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class ReminderTask implements OnCompleteListener {
    public final WorkoutReminderWorker worker;
    public final Reminder reminderData;
    public final int notificationId;

    public ReminderTask(WorkoutReminderWorker worker, Reminder reminderData, int notificationId) {
        this.worker = worker;
        this.reminderData = reminderData;
        this.notificationId = notificationId;
    }

    @Override
    public final void onComplete(Task task) {
        WorkoutReminderWorker worker = this.worker;
        Reminder reminderData = this.reminderData;
        int notificationId = this.notificationId;
        Context titleContext = worker.getApplicationContext();
        String defaultTitle = worker.getApplicationContext().getString(R.string.title_notify);
        String remoteTitle = FirebaseRemoteConfig.getInstance().getString("reminder_title");
        // An empty remote value counts as unset, so clearing the key in Remote Config brings back
        // the string resource.
        String title = worker.formatMessage(titleContext, reminderData, !remoteTitle.isEmpty() ? remoteTitle : defaultTitle);
        Context contentContext = worker.getApplicationContext();
        String defaultContent = AppUtils.getReminderContent(worker.getApplicationContext());
        String remoteContent = FirebaseRemoteConfig.getInstance().getString("reminder_content");
        String content = worker.formatMessage(contentContext, reminderData, !remoteContent.isEmpty() ? remoteContent : defaultContent);
        ReminderNotifier.showReminder(worker.getApplicationContext(), notificationId, title, content);
    }
}
