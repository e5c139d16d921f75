/*
 * The reminder list: each reminder can be switched on or off, retimed, given its repeat days or
 * deleted in its row. The add button opens a time picker; the chosen time goes on to the repeat
 * days dialog, which stores the new reminder and schedules it.
 */
package com.lannera.workoutupperbody.ui.activities;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workoutupperbody.R;

import app.config.ExerciseRepository;
import app.data.model.Reminder;
import app.ui.base.BaseActivity;
import app.ui.dialog.RepeatDaysDialog;
import app.ui.listeners.ReminderLoadConsumer;
import app.ui.listeners.ReminderTimeClickListener;
import f.h.a.l.ui.ReminderAdapter;

import java.util.ArrayList;

public class ReminderActivity extends BaseActivity implements TimePickerDialog.OnTimeSetListener {
    public final ArrayList<Reminder> reminders = new ArrayList<>();
    public RecyclerView.Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
        adapter = new ReminderAdapter(getSupportFragmentManager(), reminders);
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.fab).setOnClickListener(new ReminderTimeClickListener(this));
        disposables.add(ExerciseRepository.getInstance(this).observeReminders().subscribe(new ReminderLoadConsumer(this)));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        new RepeatDaysDialog(hourOfDay, minute).show(getSupportFragmentManager(), null);
    }
}
