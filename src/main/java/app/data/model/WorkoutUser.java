/*
 * Holds one user's result for one workout as a Room row (time, count, status, calories, replaced
 * flag and creation time) and passes it between Android components as a Parcelable. The workout
 * field is not stored in the table; the workout mappers fill it from a separate lookup.
 * getCountText and formatCount read its type and doubled values without a null check, so workout
 * must be attached before they are called. The Parcel constructor and writeToParcel must read and
 * write fields in the same order.
 */
package app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import common.util.AppUtils;

/**
 * Workout stats
 */
@Entity(tableName = "workout_user")
public class WorkoutUser implements Parcelable {

    @NonNull
    @PrimaryKey
    public String workoutUserId;
    public String userId;
    public int time = -1;
    public int count = -1;
    public int status = 0;
    public float calories = -1.0F;
    public boolean replaced = false;
    public long createdAt;

    @Ignore
    public Workout workout;

    /**
     * Used by Room.
     */
    public WorkoutUser(@NonNull String workoutUserId, String userId, int time, int count,
            int status, float calories, boolean replaced, long createdAt) {
        this.workoutUserId = workoutUserId;
        this.userId = userId;
        this.time = time;
        this.count = count;
        this.status = status;
        this.calories = calories;
        this.replaced = replaced;
        this.createdAt = createdAt;
    }

    @Ignore
    public WorkoutUser(@NonNull String userId) {
        // The given id becomes both the primary key and userId.
        this.workoutUserId = userId;
        this.userId = userId;
        this.createdAt = System.currentTimeMillis();
    }

    @Ignore
    public WorkoutUser() {
        this.createdAt = System.currentTimeMillis();
    }

    public String getCountText() {
        // For type 0 the text comes from time. Otherwise the count is doubled when workout.doubled
        // is positive, so count 5 with doubled 1 gives "x10".
        if (workout.type == 0) return AppUtils.formatDuration((int) time);
        return "x" + ((workout.doubled > 0) ? count * 2 : count) + "";
    }

    public String formatCount(boolean force) {
        if (workout.type == 0) {
            return time + "s";
        }

        // With force the raw count is shown. Without it, count 5 gives "x 10" when doubled is
        // positive and "x 5" otherwise. Type 0 ignores count, so time 30 gives "30s".
        if (force) return "x " + count;
        return "x " + ((workout.doubled > 0) ? count * 2 : count);
    }

    /**
     * Only type 1 contributes a count, doubled when doubled is positive. A missing workout or any
     * other type gives 0.
     */
    public int getCompletedCount() {
        Workout workout = this.workout;
        if (workout == null) return 0;
        if (workout.type == 1) {
            return (workout.doubled > 0) ? 2 * count : count;
        }
        return 0;
    }

    public static final Creator<WorkoutUser> CREATOR = new Creator<WorkoutUser>() {
        @Override
        public WorkoutUser createFromParcel(Parcel in) {
            return new WorkoutUser(in);
        }

        @Override
        public WorkoutUser[] newArray(int size) {
            return new WorkoutUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "WorkoutUser{" +
                "workoutUserId='" + workoutUserId + '\'' +
                ", id='" + userId + '\'' +
                ", time=" + time +
                ", count=" + count +
                ", status=" + status +
                ", calories=" + calories +
                ", isReplaced=" + replaced +
                ", data=" + workout +
                '}';
    }

    /**
     * createdAt is not part of the parcel, so it stays 0 on a copy built here.
     */
    public WorkoutUser(Parcel in) {
        workoutUserId = in.readString();
        userId = in.readString();
        time = in.readInt();
        count = in.readInt();
        status = in.readInt();
        calories = in.readFloat();
        replaced = in.readByte() != 0;
        workout = in.readParcelable(Workout.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(workoutUserId);
        dest.writeString(userId);
        dest.writeInt(time);
        dest.writeInt(count);
        dest.writeInt(status);
        dest.writeFloat(calories);
        dest.writeByte((byte) (replaced ? 1 : 0));
        dest.writeParcelable(workout, flags);
    }
}
