/*
 * Room type converters between a list of strings and its serialized string form; null stays null
 * in both directions.
 */
package app.converter.section;

import androidx.room.TypeConverter;

import java.util.List;

public class ListTypeConverters {
    @TypeConverter
    public String listToString(List<String> list) {
        if (list == null) {
            return null;
        }
        // The anonymous subclass keeps the List<String> element type for f.k.e.i_2, which a plain
        // class literal would lose to erasure.
        return new f.k.e.i_2().f(list, new f.k.e.b0.a<List<String>>() {}.b);
    }

    @TypeConverter
    public List<String> stringToList(String str) {
        if (str == null) {
            return null;
        }
        return (List) new f.k.e.i_2().b(str, new f.k.e.b0.a<List<String>>() {}.b);
    }
}
