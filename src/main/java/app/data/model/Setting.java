/*
 * Stores a key-value pair as a Room row in the settings table, keyed by id.
 */
package app.data.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "settings")
public class Setting {
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "id")
    public String id;

    @ColumnInfo(name = "value")
    public String value;

    public long updatedAt;

    /**
     * Both constructors stamp updatedAt with the current time. The no-argument one leaves id and
     * value to be assigned afterwards.
     */
    @Ignore
    public Setting(@NonNull String id, String value) {
        this.id = id;
        this.value = value;
        this.updatedAt = System.currentTimeMillis();
    }

    public Setting() {
        this.updatedAt = System.currentTimeMillis();
    }
}
