/*
 * The workout history: this week's sessions with their summary (range, count, duration,
 * calories), a calendar marking every day with a workout, and the session list, where a session
 * opens its result. The sessions are read from the start of the week the settings begin it on.
 */
package com.lannera.workoutupperbody.ui.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.DailyStatsRepository;
import app.config.ExerciseMapper;
import app.config.ProgressRepository;
import app.data.model.SectionHistory;
import app.data.prefs.AppPreferences;
import app.ui.base.BaseActivity;
import app.ui.binding.HistoryBinding;
import app.ui.listeners.HistoryHighlightConsumer;
import app.ui.listeners.HistoryLoadConsumer;
import common.util.AppUtils;
import f.h.a.l.ui.HistoryAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;

public class HistoryActivity extends BaseActivity {
    public final ArrayList<SectionHistory> histories = new ArrayList<>();
    public final RecyclerView.Adapter adapter = new HistoryAdapter(histories);
    public HistoryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);
        // Session ids are the times they were saved in milliseconds, so the week's first midnight
        // bounds them.
        Calendar weekStart = AppUtils.getWeekHistory(AppPreferences.getInstance(this).getWeekStart()).get(0).getCalendar();
        weekStart.set(weekStart.get(Calendar.YEAR), weekStart.get(Calendar.MONTH), weekStart.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        weekStart.set(Calendar.MILLISECOND, 0);
        ProgressRepository repository = ProgressRepository.getInstance(this);
        disposables.add(repository.dao.getHistorySince(weekStart.getTimeInMillis()).subscribeOn(Schedulers.io())
                .flatMap(new ExerciseMapper(repository)).observeOn(AndroidSchedulers.mainThread()).subscribe(new HistoryLoadConsumer(this)));
        disposables.add(DailyStatsRepository.getInstance(this).dao.observeRecentWithCalories().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new HistoryHighlightConsumer(this)));
    }
}
