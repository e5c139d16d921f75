/*
 * Room type converters between a list of strings and its serialized string form; null stays null
 * in both directions.
 */
package app.converter.section;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ListTypeConverters {
    @TypeConverter
    public String listToString(List<String> list) {
        if (list == null) {
            return null;
        }
        // The anonymous subclass keeps the List<String> element type for Gson, which a plain
        // class literal would lose to erasure.
        return new Gson().toJson(list, new TypeToken<List<String>>() {}.getType());
    }

    @TypeConverter
    public List<String> stringToList(String str) {
        if (str == null) {
            return null;
        }
        return (List) new Gson().fromJson(str, new TypeToken<List<String>>() {}.getType());
    }
}
