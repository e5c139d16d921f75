/*
 * Fills a newly created content database from the asset catalogue.json. The asset is one JSON
 * object naming each table (section, workout, challenge) with an array of rows; a row's keys are
 * column names. Numbers and strings are stored as they are (SQLite turns numeric text into numbers
 * in number columns), while nested objects and arrays (the language maps and workoutsId) are
 * stored as their JSON text. Values are bound as parameters.
 */
package com.lannera.workoutupperbody.data.room;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class CatalogueCallback extends RoomDatabase.Callback {
    public final Context context;

    public CatalogueCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        try (Reader reader = new InputStreamReader(context.getAssets().open("catalogue.json"), StandardCharsets.UTF_8)) {
            JsonObject tables = JsonParser.parseReader(reader).getAsJsonObject();
            for (String table : tables.keySet()) {
                for (JsonElement row : tables.getAsJsonArray(table)) {
                    JsonObject cells = row.getAsJsonObject();
                    StringBuilder columns = new StringBuilder();
                    StringBuilder marks = new StringBuilder();
                    Object[] values = new Object[cells.size()];
                    int i = 0;
                    for (Map.Entry<String, JsonElement> cell : cells.entrySet()) {
                        columns.append(i == 0 ? "`" : ",`").append(cell.getKey()).append('`');
                        marks.append(i == 0 ? "?" : ",?");
                        JsonElement value = cell.getValue();
                        values[i++] = value.isJsonPrimitive() ? value.getAsString() : value.toString();
                    }
                    db.execSQL("INSERT INTO `" + table + "` (" + columns + ") VALUES (" + marks + ")", values);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("catalogue.json could not be read", e);
        }
    }
}
