/*
 * Keeps a user's per-section state as a Room row in section_user: a favorite flag, status, start
 * time, last update time and the user's own workout list. isExpired combines status and startTime
 * with a day count obtained under "unlock_expired_day". The section field links a Section at
 * runtime and, like the other parcelled fields, is written and read in the same order by
 * writeToParcel and the Parcel constructor.
 */
package app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.converter.section.ListTypeConverters;

@Entity(tableName = "section_user")
public class SectionUser implements Parcelable {
    /**
     * Section properties
     */
    @NonNull
    @PrimaryKey
    public String id;
    public boolean isFavorite = false;
    public int status = 0;
    public long startTime = 0;
    public Date updated;
    @TypeConverters(ListTypeConverters.class)
    public final List<String> workoutIds;
    public long timestamp;

    @Ignore
    public SectionUser(@NonNull String id) {
        this.id = id;
        this.workoutIds = new ArrayList<>();
        this.updated = new Date();
        this.timestamp = System.currentTimeMillis();
    }

    public boolean isExpired(){
        // Expired when status is 0, or when a set startTime (not 0) plus trialDays whole days lies
        // before now. The L suffix makes the multiplication long, because 30 days is 2,592,000,000
        // ms, beyond the int range. With trialDays 3 and startTime T, the entry expires once now
        // passes T + 259,200,000.
        int trialDays = (int) FirebaseRemoteConfig.getInstance().getLong("unlock_expired_day");
        return status == 0 || startTime > 0 && trialDays * 86_400_000L + startTime < System.currentTimeMillis();
    }

    /**
     * Not a column. Room leaves it null, and it travels only through parcels.
     */
    @Ignore
    public Section section;

    public SectionUser(@NonNull String id,
                       boolean isFavorite,
                       int status,
                       long startTime,
                       Date updated,
                       List<String> workoutIds,
                       long timestamp) {
        this.id = id;
        this.isFavorite = isFavorite;
        this.status = status;
        this.startTime = startTime;
        this.updated = updated;
        this.workoutIds = workoutIds;
        this.timestamp = timestamp;
    }

    /**
     * A null updated was written as -1, and it maps back to null here.
     */
    public SectionUser(Parcel in) {
        this.id = in.readString();
        this.isFavorite = in.readByte() != 0;
        this.status = in.readInt();
        this.startTime = in.readLong();
        this.timestamp = in.readLong();
        long tmpUpdated = in.readLong();
        this.updated = tmpUpdated == -1 ? null : new Date(tmpUpdated);
        this.workoutIds = in.createStringArrayList();
        this.section = in.readParcelable(Section.class.getClassLoader());
    }

    public static final Creator<SectionUser> CREATOR = new Creator<SectionUser>() {
        @Override
        public SectionUser createFromParcel(Parcel in) {
            return new SectionUser(in);
        }

        @Override
        public SectionUser[] newArray(int size) {
            return new SectionUser[size];
        }
    };

    public void replaceWorkoutIds(List<String> workoutIds) {
        // workoutIds is final, so the list is changed in place rather than replaced and must be
        // mutable. Passing this same list empties it, because clear runs before addAll.
        this.workoutIds.clear();
        this.workoutIds.addAll(workoutIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeByte(this.isFavorite ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status);
        dest.writeLong(this.startTime);
        dest.writeLong(this.timestamp);
        dest.writeLong(this.updated != null ? this.updated.getTime() : -1);
        dest.writeStringList(this.workoutIds);
        dest.writeParcelable(this.section, flags);
    }

    @NonNull
    @Override
    public String toString() {
        return "SectionUser{" +
                "id='" + id + '\'' +
                ", isFavorite=" + isFavorite +
                ", status=" + status +
                ", updated=" + updated +
                ", workoutsId=" + workoutIds +
                ", data=" + section +
                '}';
    }
}
