/*
 * Room type converters that store a LocalizedText as a serialized string-to-string map and a
 * boolean array as a serialized array, converting each both ways through Gson.
 */
package app.converter.section;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.data.model.LocalizedText;

import java.util.HashMap;

public class MapTypeConverters {
    @TypeConverter
    public LocalizedText stringToMap(String str) {
        // The anonymous subclass keeps the generic HashMap<String, String> type, which a plain
        // class literal would lose to erasure.
        return new LocalizedText((HashMap) new Gson().fromJson(str, new TypeToken<HashMap<String, String>>() {}.getType()));
    }

    @TypeConverter
    public String mapToString(LocalizedText localizedText) {
        return new Gson().toJson(localizedText.translations, new TypeToken<HashMap<String, String>>() {}.getType());
    }

    @TypeConverter
    public boolean[] stringToBooleanArray(String str) {
        // A null column reads back as seven false values, whereas booleanArrayToString maps null
        // to null.
        return str == null ? new boolean[7] : (boolean[]) new Gson().fromJson(str, new TypeToken<boolean[]>() {}.getType());
    }

    @TypeConverter
    public String booleanArrayToString(boolean[] zArr) {
        if (zArr == null) {
            return null;
        }
        return new Gson().toJson(zArr, new TypeToken<boolean[]>() {}.getType());
    }
}
