/*
 * Defines a single workout as a Room row in the workout table, parcelable so it can be passed
 * between components. Display helpers derive a duration label and an estimate from type, days,
 * exerciseCount and doubled. The localized getters pick a translation, with the base text as
 * fallback. Equality depends only on id.
 */
package app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "workout")
public class Workout implements Parcelable {

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "id")
    public final int id;

    @NonNull
    public final String title;

    public final String description;
    public final int days;
    public final int exerciseCount;
    @NonNull
    public final String thumb;
    @NonNull
    public final String imageUrl;
    public final int sets;
    @NonNull
    @ColumnInfo(name = "title_language")
    public final LocalizedText titleLanguage;
    @ColumnInfo(name = "description_language")
    public final LocalizedText descriptionLanguage;
    /**
     * With type 0, getDurationLabel shows days with an "s" suffix, and other types show an "x"
     * count. getEstimatedCalories counts only type 1.
     */
    @ColumnInfo
    public int type = 0;
    // Default is value = 0
    @ColumnInfo
    public int doubled = 0;
    /**
     * This initializer is overwritten by both constructors.
     */
    @ColumnInfo(name = "calories")
    public float calories = 5;

    /**
     * Mirrors writeToParcel. doubled travels as one byte, so only values from -128 to 127 survive
     * the round trip.
     */
    public Workout(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.description = in.readString();
        this.days = in.readInt();
        this.exerciseCount = in.readInt();
        this.thumb = in.readString();
        this.imageUrl = in.readString();
        this.type = in.readInt();
        this.doubled = in.readByte();
        this.calories = in.readFloat();
        this.sets = in.readInt();
        this.titleLanguage = in.readParcelable(LocalizedText.class.getClassLoader());
        this.descriptionLanguage = in.readParcelable(LocalizedText.class.getClassLoader());
    }

    public static final Creator<Workout> CREATOR = new Creator<Workout>() {
        @Override
        public Workout createFromParcel(Parcel in) {
            return new Workout(in);
        }

        @Override
        public Workout[] newArray(int size) {
            return new Workout[size];
        }
    };

    /**
     * Returns description for "en" or for any language missing from the map, and the stored
     * translation otherwise. Needs a non-null language and descriptionLanguage.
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

    /**
     * Type 0 gives days plus "s", so 30 days shows "30s". Otherwise fromSection shows the raw
     * count, such as "x 12". Outside a section the count is doubled unless doubled is 1, so 12
     * with doubled 0 shows "x 24".
     */
    public String getDurationLabel(boolean fromSection) {
        if (this.type == 0) {
            return "" + this.days + "s";
        }
        if (fromSection) {
            return "x " + this.exerciseCount;
        } else {
            return "x " + (this.doubled == 1 ? this.exerciseCount : this.exerciseCount * 2);
        }
    }

    public String getLocalizedTitle(String language) {
        if (language.equals("en")) {
            return this.title;
        }
        if (this.titleLanguage.translations.containsKey(language)) {
            return this.titleLanguage.translations.get(language);
        }
        return this.title;
    }

    /**
     * Only type 1 yields a value: exerciseCount, doubled when doubled is positive, so 10 with
     * doubled 1 gives 20. All other types give 0.
     */
    public int getEstimatedCalories() {
        if (this.type == 1) {
            if (this.doubled > 0) {
                return this.exerciseCount * 2;
            }
            return this.exerciseCount;
        }
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Workout) {
            return this.id == ((Workout) obj).id;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeInt(this.days);
        dest.writeInt(this.exerciseCount);
        dest.writeString(this.thumb);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.type);
        dest.writeByte((byte) this.doubled);
        dest.writeFloat(this.calories);
        dest.writeInt(this.sets);
        dest.writeParcelable(this.titleLanguage, flags);
        dest.writeParcelable(this.descriptionLanguage, flags);
    }

    /**
     * Assigns every field as given, keeping the LocalizedText arguments by reference.
     */
    public Workout(int id, @NonNull String title, @NonNull String description, int days, int exerciseCount, @NonNull String thumb,
                   @NonNull String imageUrl, int type, int doubled, float calories, int sets,
                   @NonNull LocalizedText titleLanguage, LocalizedText descriptionLanguage) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.days = days;
        this.exerciseCount = exerciseCount;
        this.thumb = thumb;
        this.imageUrl = imageUrl;
        this.type = type;
        this.doubled = doubled;
        this.calories = calories;
        this.sets = sets;
        this.titleLanguage = titleLanguage;
        this.descriptionLanguage = descriptionLanguage;
    }
}
