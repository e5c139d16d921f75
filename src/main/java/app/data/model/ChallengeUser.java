/*
 * Holds one challenge participant as a Room row in challenge_user, keyed by userId, and lets it
 * travel between Android components as a Parcelable. The Parcel constructor and writeToParcel must
 * read and write the same fields in the same order: userId, nickname, rank, joinedAt, then the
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
    public String userId;
    public String nickname;
    public int rank;
    public long joinedAt;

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
        this.userId = in.readString();
        this.nickname = in.readString();
        this.rank = in.readInt();
        this.joinedAt = in.readLong();
        this.challenge = in.readParcelable(Challenge.class.getClassLoader());
    }

    /**
     * Sets the four stored fields directly and leaves challenge null until it is assigned.
     */
    public ChallengeUser(String userId, String nickname, int rank, long joinedAt) {
        this.userId = userId;
        this.nickname = nickname;
        this.rank = rank;
        this.joinedAt = joinedAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(nickname);
        dest.writeInt(rank);
        dest.writeLong(joinedAt);
        dest.writeParcelable(challenge, flags);
    }
}
