/*
 * Holds one section history entry as a Room row in section_history: when it happened, its title,
 * total time, calories and thumbnail, plus a transient link to a SectionUser. Room reloads rows
 * through the eight-argument constructor, and the no-argument constructor starts an empty record
 * stamped with the current time. The Parcel constructor mirrors writeToParcel field for field.
 */
package app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

@Entity(tableName = "section_history")
public class SectionHistory implements Parcelable {
    @SerializedName("id")
    @NonNull
    @PrimaryKey
    public long id;
    @SerializedName("sectionId")
    public String sectionId;
    /**
     * Parcelled as a Serializable, so the whole Calendar object, including its time zone, is
     * written and restored.
     */
    @SerializedName("calendar")
    public Calendar calendar;
    @SerializedName("title")
    public String title;
    @SerializedName("totalTime")
    public int totalTime;
    @SerializedName("calories")
    public float calories;
    @SerializedName("thumb")
    public String thumb;
    @SerializedName("timestamp")
    public long timestamp;

    /**
     * Not stored by Room. It travels only through the parcel and appears in toString.
     */
    @Ignore
    public SectionUser sectionUser;

    public SectionHistory(long id, Calendar calendar, String title, int totalTime, float calories, String sectionId, String thumb, long timestamp) {
        this.id = id;
        this.calendar = calendar;
        this.title = title;
        this.totalTime = totalTime;
        this.calories = calories;
        this.sectionId = sectionId;
        this.thumb = thumb;
        this.timestamp = timestamp;
    }

    /**
     * The read order must match writeToParcel: id, calendar, title, totalTime, calories,
     * sectionId, thumb, timestamp, then sectionUser.
     */
    public SectionHistory(Parcel in) {
        this.id = in.readLong();
        this.calendar = (java.util.Calendar) in.readSerializable();
        this.title = in.readString();
        this.totalTime = in.readInt();
        this.calories = in.readFloat();
        this.sectionId = in.readString();
        this.thumb = in.readString();
        this.timestamp = in.readLong();
        this.sectionUser = in.readParcelable(SectionUser.class.getClassLoader());
    }

    @Ignore
    public SectionHistory() {
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeSerializable(this.calendar);
        dest.writeString(this.title);
        dest.writeInt(this.totalTime);
        dest.writeFloat(this.calories);
        dest.writeString(this.sectionId);
        dest.writeString(this.thumb);
        dest.writeLong(this.timestamp);
        dest.writeParcelable(this.sectionUser, flags);
    }

    @Override
    public String toString() {
        return "SectionHistory{" +
                "id=" + id +
                ", sectionId='" + sectionId + '\'' +
                ", data=" + sectionUser +
                '}';
    }

    public static final Creator<SectionHistory> CREATOR = new Creator<SectionHistory>() {
        @Override
        public SectionHistory createFromParcel(Parcel in) {
            return new SectionHistory(in);
        }

        @Override
        public SectionHistory[] newArray(int size) {
            return new SectionHistory[size];
        }
    };
}
