/*
 * The content database: the workout catalogue of sections, workouts and the 28 challenge days
 * (AppDatabaseConst_Impl holds the schema). When its file is first created, CatalogueCallback
 * fills it from the catalogue asset. Only the sections' estimates are written afterwards.
 */
package com.lannera.workoutupperbody.data.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.db.dao.ChallengeDao;
import app.db.dao.SectionDao;
import app.db.dao.WorkoutDao;

public abstract class AppDatabaseConst extends RoomDatabase {
    public static AppDatabaseConst instance;

    public static synchronized AppDatabaseConst getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabaseConst.class, "content.db")
                    .addCallback(new CatalogueCallback(context.getApplicationContext()))
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract SectionDao getSectionDao();

    public abstract WorkoutDao getWorkoutDao();

    public abstract ChallengeDao getChallengeDao();
}
