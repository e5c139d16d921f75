/*
 * Holds one challenge day's entry as a Room row in challenge_user, keyed by id, and lets it
 * travel between Android components as a Parcelable. The Parcel constructor and writeToParcel must
 * read and write the same fields in the same order: id, challengeId, state, timestamp, then the
 * attached challenge.
 */
package app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "challenge_user")
public class ChallengeUser implements Parcelable {
    @NonNull
    @PrimaryKey
    public String id;
    public String challengeId;
    public int state;
    public long timestamp;

    /**
     * Not a column, so Room skips it and the linked challenge only survives through the parcel.
     */
    @Ignore
    public Challenge challenge;

    public static final Creator<ChallengeUser> CREATOR = new Creator<ChallengeUser>() {
        @Override
        public ChallengeUser createFromParcel(Parcel in) {
            return new ChallengeUser(in);
        }

        @Override
        public ChallengeUser[] newArray(int size) {
            return new ChallengeUser[size];
        }
    };

    public ChallengeUser(Parcel in) {
        this.id = in.readString();
        this.challengeId = in.readString();
        this.state = in.readInt();
        this.timestamp = in.readLong();
        this.challenge = in.readParcelable(Challenge.class.getClassLoader());
    }

    /**
     * Sets the four stored fields directly and leaves challenge null until it is assigned.
     */
    public ChallengeUser(String id, String challengeId, int state, long timestamp) {
        this.id = id;
        this.challengeId = challengeId;
        this.state = state;
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(challengeId);
        dest.writeInt(state);
        dest.writeLong(timestamp);
        dest.writeParcelable(challenge, flags);
    }
}
