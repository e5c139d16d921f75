/*
 * Replaces one exercise of a plan: the exercise being replaced on top (a tap opens it in
 * ReplaceWorkoutDialog to change its time or reps), and below it the section's other exercises to
 * choose from. The dialog's result is handed back to EditPlanActivity. Extras: section (Section)
 * and workout (the WorkoutUser being replaced).
 */
package com.lannera.workoutupperbody.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workoutupperbody.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import app.data.model.Section;
import app.data.model.Workout;
import app.data.model.WorkoutUser;
import app.data.prefs.AppPreferences;
import app.ui.base.BaseActivity;
import app.ui.listeners.ReplaceActivityClickListener;
import app.ui.listeners.ReplaceActivityListConsumer;
import app.ui.listeners.ReplaceMapFunction;
import app.ui.listeners.ReplaceResultListener;
import common.util.AppUtils;
import f.h.a.l.ui.ReplaceAdapter;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ReplaceActivity extends BaseActivity {
    public WorkoutUser workoutUser;
    public final ArrayList<Workout> workouts = new ArrayList<>();
    public RecyclerView.Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace);
        workoutUser = getIntent().getParcelableExtra("workout");
        Section section = getIntent().getParcelableExtra("section");
        View current = findViewById(R.id.current);
        ((TextView) current.findViewById(R.id.txt_title)).setText(workoutUser.workout.getLocalizedTitle(AppPreferences.getInstance(this).getLanguage()));
        ((TextView) current.findViewById(R.id.txt_number)).setText(workoutUser.getCountText());
        AppUtils.loadImage(this, AppUtils.getWorkoutImagePath(workoutUser.workout.imageUrl), (ImageView) current.findViewById(R.id.img_thumb));
        current.setOnClickListener(new ReplaceActivityClickListener(this));
        adapter = new ReplaceAdapter(getSupportFragmentManager(), workouts);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        getSupportFragmentManager().setFragmentResultListener("replace_workout_result", this, new ReplaceResultListener(this));
        // Each exercise of the section once; the lookups read the catalogue, so off the main thread.
        disposables.add(Flowable.just(new ArrayList<>(new LinkedHashSet<>(section.workoutIds))).subscribeOn(Schedulers.io())
                .map(new ReplaceMapFunction(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReplaceActivityListConsumer(this)));
    }
}
