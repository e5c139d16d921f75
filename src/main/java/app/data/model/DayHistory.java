/*
 * Stores one calendar day's body measurements and activity totals as a Room row in day_history.
 * New rows come from the Calendar constructor, which derives the key from the day, and Room
 * reloads them through the seven-argument constructor.
 */
package app.data.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import common.util.AppUtils;

@Entity(tableName = "day_history")
public class DayHistory {
    @SerializedName("id")
    @NonNull
    @PrimaryKey
    public long id;

    @SerializedName("date")
    public Date date;

    /**
     * Stays -1 until a value is recorded, while calories, exercises and minutes start at 0.
     */
    @SerializedName("weight")
    public float weight = -1;

    @SerializedName("height")
    public float height = -1;

    @SerializedName("calories")
    public float calories = 0;

    @SerializedName("exercises")
    public int exercises = 0;

    @SerializedName("minutes")
    public int minutes = 0;

    @SerializedName("timestamp")
    public long timestamp;

    /**
     * Does not take minutes, so that field is set through the public field or keeps its 0
     * initializer.
     */
    public DayHistory(long id, Date date, float weight, float height, float calories, int exercises, long timestamp) {
        this.id = id;
        this.date = date;
        this.weight = weight;
        this.height = height;
        this.calories = calories;
        this.exercises = exercises;
        this.timestamp = timestamp;
    }

    public Calendar getCalendar(){
        Calendar calendar = (Calendar) Calendar.getInstance().clone();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Counts whole days since the epoch in UTC by truncating the date's milliseconds, so a date 36
     * hours after the epoch (129,600,000 ms) gives 1. The device time zone does not shift the
     * count.
     */
    public long getDayIndex(){
        Calendar calendar = (Calendar) Calendar.getInstance().clone();
        calendar.setTime(date);
        return TimeUnit.MILLISECONDS.toDays(calendar.getTime().getTime());
    }

    @Ignore
    public DayHistory(Calendar calendar) {
        this.id = AppUtils.toDayId(calendar);
        this.date = calendar.getTime();
        this.timestamp = System.currentTimeMillis();
    }
}
