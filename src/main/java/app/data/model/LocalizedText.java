/*
 * Wraps a map of translated strings, keyed by language code, and parcels it as a single serialized
 * HashMap.
 */
package app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class LocalizedText implements Parcelable {

    public HashMap<String, String> translations;

    public LocalizedText(Parcel in) {
        // Reads back what writeToParcel wrote. The cast is unchecked, so the map's entries are
        // taken as String pairs without being verified.
        this.translations = (HashMap<String, String>) in.readSerializable();
    }

    public static final Creator<LocalizedText> CREATOR = new Creator<LocalizedText>() {
        @Override
        public LocalizedText createFromParcel(Parcel in) {
            return new LocalizedText(in);
        }

        @Override
        public LocalizedText[] newArray(int size) {
            return new LocalizedText[size];
        }
    };

    /**
     * Leaves translations null, so callers that look up keys need a map set first.
     */
    public LocalizedText() {

    }

    public LocalizedText(HashMap<String, String> translations) {
        this.translations = translations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.translations);
    }
}
