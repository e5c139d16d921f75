/*
 * Runs after a history insert completes and merges the run into the daily totals row for that
 * calendar day. It adds the calories, an exercise count and whole minutes. It then updates the
 * existing row, or inserts a new one, and hands the result to RunActivityStopAction.
 */
package app.ui.listeners;

import app.config.DailyStatsRepository;
import app.data.model.DayHistory;
import common.util.AppUtils;

import com.lannera.workoutupperbody.ui.activities.RunActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.Calendar;

public final class WorkoutSaveTask implements Action {

    public final RunActivity activity;
    public final Calendar date;
    public final float calories;
    public final int durationSeconds;

    public WorkoutSaveTask(RunActivity activity, Calendar date, float calories, int durationSeconds) {
        this.activity = activity;
        this.date = date;
        this.calories = calories;
        this.durationSeconds = durationSeconds;
    }

    @Override
    public final void run() {
        RunActivity a = this.activity;
        Calendar date = this.date;
        float calories = this.calories;
        int durationSeconds = this.durationSeconds;
        DailyStatsRepository rep = DailyStatsRepository.getInstance(a);
        // The exercise count is currentIndex plus one, so index 4 adds 5 exercises.
        int exercises = a.viewModel.selectedIndex.getValue() + 1;
        // Whole minutes only: 95 s adds 1 minute and 59 s adds 0.
        int minutes = durationSeconds / 60;
        long dayStart = AppUtils.toDayStart(date);
        // The day lookup runs synchronously on whatever thread runs this action, which is the io
        // scheduler when it comes from WorkoutSaveConsumer.
        DayHistory history = rep.dao.findById(dayStart);
        boolean exists = true;
        if (history == null) {
            history = new DayHistory(date);
            exists = false;
        }
        history.calories += calories;
        history.exercises += exercises;
        history.minutes += minutes;
        // The exists flag picks update or insert, so a day already stored is accumulated into
        // rather than duplicated.
        Disposable disposable = (exists ? rep.updateDay(history) : rep.insertDay(history))
                .subscribe(new RunActivityStopAction(a));
        a.disposables.add(disposable);
    }
}
