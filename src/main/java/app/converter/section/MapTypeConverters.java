/*
 * Room type converters that store a LocalizedText as a serialized string-to-string map and a
 * boolean array as a serialized array, converting each both ways through f.k.e.i_2.
 */
package app.converter.section;

import androidx.room.TypeConverter;

import app.data.model.LocalizedText;

import java.util.HashMap;

public class MapTypeConverters {
    @TypeConverter
    public LocalizedText stringToMap(String str) {
        // The anonymous subclass keeps the generic HashMap<String, String> type, which a plain
        // class literal would lose to erasure.
        return new LocalizedText((HashMap) new f.k.e.i_2().b(str, new f.k.e.b0.a<HashMap<String, String>>() {}.b));
    }

    @TypeConverter
    public String mapToString(LocalizedText localizedText) {
        return new f.k.e.i_2().f(localizedText.translations, new f.k.e.b0.a<HashMap<String, String>>() {}.b);
    }

    @TypeConverter
    public boolean[] stringToBooleanArray(String str) {
        // A null column reads back as seven false values, whereas booleanArrayToString maps null
        // to null.
        return str == null ? new boolean[7] : (boolean[]) new f.k.e.i_2().b(str, new f.k.e.b0.a<boolean[]>() {}.b);
    }

    @TypeConverter
    public String booleanArrayToString(boolean[] zArr) {
        if (zArr == null) {
            return null;
        }
        return new f.k.e.i_2().f(zArr, new f.k.e.b0.a<boolean[]>() {}.b);
    }
}
