/*
 * One day of the 28-day challenge as a Room row in the challenge table: its week, its day in the
 * week, the section opened that day and a status (1 on the day that starts active). Parcelable,
 * because ChallengeUser parcels the challenge attached to it.
 */
package app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "challenge")
public class Challenge implements Parcelable {
    @PrimaryKey
    public int id;
    public int week;
    public int day;
    public int sectionId;
    public int status;

    public Challenge(int id, int week, int day, int sectionId, int status) {
        this.id = id;
        this.week = week;
        this.day = day;
        this.sectionId = sectionId;
        this.status = status;
    }

    public Challenge(Parcel in) {
        this(in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
    }

    public static final Creator<Challenge> CREATOR = new Creator<Challenge>() {
        @Override
        public Challenge createFromParcel(Parcel in) {
            return new Challenge(in);
        }

        @Override
        public Challenge[] newArray(int size) {
            return new Challenge[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(week);
        dest.writeInt(day);
        dest.writeInt(sectionId);
        dest.writeInt(status);
    }
}
