/*
 * Describes a workout section as a Room row in the section table, holding a workout list,
 * translations and estimates, and carries it between components as a Parcelable. Every stored
 * field except the estimates, type and status is final, so instances are built through the full
 * constructor. The Parcel constructor and writeToParcel share one field order, with booleans sent
 * as the ints 1 and 0. The localized getters fall back to the base title and description.
 */
package app.data.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.lannera.workoutupperbody.R;

import java.util.List;

import app.converter.section.ListTypeConverters;

@Entity(tableName = "section")
public class Section implements Parcelable {

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "id")
    public final int id;

    @NonNull
    public final String title;
    @NonNull
    @ColumnInfo
    public final String description;
    @NonNull
    public final String thumb;
    public final int level;
    /**
     * These defaultValue settings give the columns SQL defaults of 0 (false for the booleans),
     * which fill rows written without them.
     */
    @ColumnInfo(name = "level_index", defaultValue = "0")
    public final float levelIndex;
    @ColumnInfo(name = "level_force", defaultValue = "0")
    public final boolean levelForce;
    @ColumnInfo(name = "rest_time", defaultValue = "0")
    public final int restTime;
    @ColumnInfo(name = "rest_force", defaultValue = "0")
    public final boolean restForce;
    @ColumnInfo(name = "est_mins", defaultValue = "0")
    public float estimateMinutes;
    @ColumnInfo(name = "est_calories", defaultValue = "0")
    public float estimateCalories;

    /**
     * Stored in the workoutsId column through ListTypeConverters, and its size drives
     * getWorkoutCountText.
     */
    @TypeConverters(ListTypeConverters.class)
    @ColumnInfo(name = "workoutsId")
    public final List<String> workoutIds;

    /**
     * Per-language overrides for the title and description. The getters dereference them for any
     * language other than "en", so they must hold a map.
     */
    @ColumnInfo(name = "title_language")
    public final LocalizedText titleLanguage;
    @ColumnInfo(name = "description_language")
    public final LocalizedText descriptionLanguage;

    @ColumnInfo(defaultValue = "0")
    public int type = 0;

    @ColumnInfo(defaultValue = "0")
    public int status = 0;

    /**
     * Reads in exactly the order writeToParcel writes, so moving any read or write shifts every
     * later field. Booleans come back true only for the int 1.
     */
    public Section(@NonNull Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.description = in.readString();
        this.thumb = in.readString();
        this.level = in.readInt();
        this.type = in.readInt();
        this.status = in.readInt();
        this.workoutIds = in.createStringArrayList();
        this.titleLanguage = in.readParcelable(LocalizedText.class.getClassLoader());
        this.descriptionLanguage = in.readParcelable(LocalizedText.class.getClassLoader());
        this.restTime = in.readInt();
        this.restForce = in.readInt() == 1;
        this.levelIndex = in.readFloat();
        this.levelForce = in.readInt() == 1;
        this.estimateMinutes = in.readFloat();
        this.estimateCalories = in.readFloat();
    }

    /**
     * Returns the base description for "en" and for any language without a translation. For
     * example, "fr" returns the "fr" entry when the map has one, while "de" with no entry falls
     * back. language must be non-null, and a key mapped to null returns null.
     */
    public String getLocalizedDescription(String language) {
        if (language.equals("en")) {
            return this.description;
        }
        if (this.descriptionLanguage.translations.containsKey(language)) {
            return this.descriptionLanguage.translations.get(language);
        }
        return this.description;
    }

    public String getWorkoutCountText(Context context) {
        // Formats the number_workouts resource with the list size, so 5 ids fill its placeholder
        // with 5.
        return String.format(context.getResources().getString(R.string.number_workouts), workoutIds.size());
    }

    public String getLocalizedTitle(String language) {
        // Uses the same lookup as getLocalizedDescription, applied to title and titleLanguage.
        if (language.equals("en")) {
            return this.title;
        }
        if (this.titleLanguage.translations.containsKey(language)) {
            return this.titleLanguage.translations.get(language);
        }
        return this.title;
    }

    /**
     * Assigns every field directly. The workoutsId list and both LocalizedText objects are kept by
     * reference, so later changes to them show through this section.
     */
    public Section(int id, @NonNull String title, @NonNull String description_en, @NonNull String thumb,
                   int level,
                   int type,
                   int status,
                   List<String> workoutsId,
                   LocalizedText titleLanguage,
                   LocalizedText descriptionLanguage,
                   int restTime, boolean restForce,
                   float levelIndex, boolean levelForce,
                   float estMins, float estCalories) {
        this.id = id;
        this.title = title;
        this.description = description_en;
        this.thumb = thumb;
        this.level = level;
        this.type = type;
        this.status = status;
        this.workoutIds = workoutsId;
        this.titleLanguage = titleLanguage;
        this.descriptionLanguage = descriptionLanguage;
        this.restTime = restTime;
        this.restForce = restForce;
        this.levelIndex = levelIndex;
        this.levelForce = levelForce;
        this.estimateMinutes = estMins;
        this.estimateCalories = estCalories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.thumb);
        dest.writeInt(this.level);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
        dest.writeStringList(this.workoutIds);
        dest.writeParcelable(this.titleLanguage, flags);
        dest.writeParcelable(this.descriptionLanguage, flags);
        dest.writeInt(this.restTime);
        dest.writeInt(this.restForce ? 1 : 0);
        dest.writeFloat(this.levelIndex);
        dest.writeInt(this.levelForce ? 1 : 0);
        dest.writeFloat(this.estimateMinutes);
        dest.writeFloat(this.estimateCalories);
    }

    @Override
    public String toString() {
        return "Section{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", thumb='" + thumb + '\'' +
                ", level=" + level +
                ", type=" + type +
                ", status=" + status +
                ", workoutsId=" + workoutIds +
                ", titleLanguage=" + titleLanguage +
                ", descriptionLanguage=" + descriptionLanguage +
                ", restTime=" + restTime +
                ", isRestForce=" + restForce +
                ", levelIndex=" + levelIndex +
                ", isLevelForce=" + levelForce +
                ", estimateMinutes=" + estimateMinutes +
                ", estimateCalories=" + estimateCalories +
                '}';
    }

    /**
     * Rebuilds sections from parcels through the Parcel constructor.
     */
    public static final Creator<Section> CREATOR = new Creator<Section>() {
        @Override
        public Section createFromParcel(Parcel in) {
            return new Section(in);
        }

        @Override
        public Section[] newArray(int size) {
            return new Section[size];
        }
    };
}
