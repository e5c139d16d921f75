/*
 * Models a daily reminder stored in the Room table reminder, with a time of day, a per-weekday
 * repeat mask and some flags. compareTo orders reminders for listing, scheduleAlarm hands today's
 * trigger time to AppUtils.scheduleReminder, and cancelAlarm removes WorkManager work by a tag
 * derived from id. isRepeatToday and getRepeatDaysText both index repeatDays from Sunday at 0
 * through Saturday at 6, so the array needs at least seven entries.
 */
package app.data.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.work.WorkManager;

import com.lannera.workoutupperbody.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import common.util.AppUtils;

@Entity(tableName = "reminder")
public class Reminder implements Comparable {
    @NonNull
    @PrimaryKey
    public int id;
    public String title;
    public int hours;
    public int minutes;
    /**
     * Index 0 is Sunday, matching Calendar.DAY_OF_WEEK minus one.
     */
    public boolean repeatDays[];
    public boolean enabled;
    public boolean admin;
    public boolean display;
    public long timestamp;

    public Reminder(@NonNull int id, String title, int hours, int minutes, boolean[] repeatDays, boolean isEnable, boolean isAdmin, boolean isDisplay, long timestamp) {
        this.id = id;
        this.title = title;
        this.hours = hours;
        this.minutes = minutes;
        this.repeatDays = repeatDays;
        this.enabled = isEnable;
        this.admin = isAdmin;
        this.display = isDisplay;
        this.timestamp = timestamp;
    }

    @Override
    public int compareTo(@NonNull Object o) {
        Reminder reminder = (Reminder) o;
        // Admin reminders sort after the others
        if (admin && !reminder.admin) return 1;
        if (!admin && reminder.admin) return -1;
        // Order by hours ASC
        if (hours > reminder.hours) {
            return 1;
        } else if (hours < reminder.hours) {
            return -1;
        }
        // Order by mins ASC
        return Integer.compare(minutes, reminder.minutes);
    }

    @Override
    public String toString() {
        return "Reminder{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", hours=" + hours +
                ", mins=" + minutes +
                ", repeats=" + Arrays.toString(repeatDays) +
                ", isEnable=" + enabled +
                ", isAdmin=" + admin +
                ", isDisplay=" + display +
                ", timestamp=" + timestamp +
                '}';
    }

    public void scheduleAlarm(Context context) {
        int hour = hours;
        int minutes = this.minutes;
        int cycle = id;
        // Builds today's date at the reminder's hour and minute with the seconds and milliseconds
        // zeroed, so 7:30 gives today at 07:30:00.000. The calendar may already lie in the past,
        // and this method does not move it forward. The id is passed as scheduleReminder's second
        // argument.
        Calendar calendar = (Calendar) Calendar.getInstance().clone();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minutes);
        // Reset seconds and milliseconds
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        String tag = String.valueOf(cycle);
        String trigger = String.valueOf(calendar);
        AppUtils.scheduleReminder(context, cycle, calendar, 10, true);
    }

    public void cancelAlarm(Context context) {
        // Cancels every WorkManager job tagged "TAG_" plus the id, such as "TAG_12" for id 12.
        // Only work enqueued under that exact tag stops.
        String cycleTag = "TAG_" + id;
        WorkManager.getInstance(context).cancelAllWorkByTag(cycleTag);
    }

    public boolean isRepeatToday() {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). The value held in timeZone is that
        // day, and subtracting one maps it onto repeatDays, so Wednesday (4) reads repeatDays[3].
        long timeZone = Calendar.getInstance(Locale.getDefault()).get(Calendar.DAY_OF_WEEK);
        int to = (int) timeZone;
        return repeatDays[to - 1];
    }

    public String getRepeatDaysText(Context context) {
        // Each enabled day appends ", " and its localized name in Sunday-to-Saturday order. The
        // first separator is then dropped, so Monday and Friday give the two resource texts joined
        // by ", ", and no enabled days give an empty string.
        StringBuilder builder = new StringBuilder();
        if (repeatDays[0]) {
            builder.append(", ")
                    .append(context.getResources().getString(R.string.repeat_sun));
        }
        if (repeatDays[1]) {
            builder.append(", ")
                    .append(context.getResources().getString(R.string.repeat_mon));
        }
        if (repeatDays[2]) {
            builder.append(", ")
                    .append(context.getResources().getString(R.string.repeat_tue));
        }
        if (repeatDays[3]) {
            builder.append(", ")
                    .append(context.getResources().getString(R.string.repeat_wed));
        }
        if (repeatDays[4]) {
            builder.append(", ")
                    .append(context.getResources().getString(R.string.repeat_thu));
        }
        if (repeatDays[5]) {
            builder.append(", ")
                    .append(context.getResources().getString(R.string.repeat_fri));
        }
        if (repeatDays[6]) {
            builder.append(", ")
                    .append(context.getResources().getString(R.string.repeat_sat));
        }
        return builder.toString().replaceFirst(", ", "");
    }
}
