/*
 * Turns a finished run into saved history: it totals calories from the exercises done so far,
 * builds a SectionHistory record and inserts it on the io scheduler. When the insert completes,
 * WorkoutSaveTask adds the same calories and time to the day's totals. If no calories were earned,
 * nothing is saved and the run ends through finishRun instead. When showResult is set, the result
 * screen opens straight away without waiting for the insert, and RunActivity finishes.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;

import app.config.ProgressRepository;
import app.data.model.ChallengeUser;
import app.data.model.SectionHistory;
import app.data.model.SectionUser;
import app.data.model.WorkoutUser;
import app.data.prefs.AppPreferences;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.ResultActivity;
import com.lannera.workoutupperbody.ui.activities.RunActivity;
import com.safedk.android.utils.Logger;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

public final class WorkoutSaveConsumer implements Consumer {

    public final RunActivity runActivity;
    public final boolean showResult;
    public final boolean isChallenge;

    public WorkoutSaveConsumer(RunActivity runActivity, boolean showResult, boolean isChallenge) {
        this.runActivity = runActivity;
        this.showResult = showResult;
        this.isChallenge = isChallenge;
    }

    /**
     * Logs a fixed debug line through Logger, then starts the activity; a null intent is logged
     * but never started.
     */
    public static void startActivityWithLog(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    public final void accept(Object workoutsObj) {
        List<WorkoutUser> workouts = (List<WorkoutUser>) workoutsObj;
        RunActivity a = this.runActivity;
        boolean showResult = this.showResult;
        boolean isChallenge = this.isChallenge;

        // Integer division drops partial seconds, so 95400 ms elapsed becomes 95.
        int timer = a.stopwatch.elapsedTime() / 1000;
        Calendar now = Calendar.getInstance();

        SectionHistory history = new SectionHistory();
        // The id is the current time in epoch milliseconds, so two saves in the same millisecond
        // would share an id.
        history.id = now.getTime().getTime();
        // The history gets its own copy of the Calendar, while the original now is passed to
        // WorkoutSaveTask below.
        history.calendar = (Calendar) now.clone();
        SectionUser sectionUser = a.sectionUser;
        String locale = a.getLanguage();
        String sectionTitle;
        String fullTitle;
        if (sectionUser.section != null) {
            sectionTitle = sectionUser.section.getLocalizedTitle(locale);
        } else {
            sectionTitle = a.getResources().getString(R.string.title_history_unknown);
        }
        // A section of type 0 keeps its plain localized title, other types wrap it in the
        // title_history_fullbody format, and a missing section falls back to the unknown title.
        if (sectionUser.section == null) {
            fullTitle = a.getResources().getString(R.string.title_history_unknown);
        } else if (sectionUser.section.type == 0) {
            fullTitle = sectionTitle;
        } else {
            fullTitle = String.format(a.getResources().getString(R.string.title_history_fullbody), sectionTitle);
        }
        history.title = fullTitle;
        history.totalTime = timer;
        history.sectionId = a.sectionUser.id;
        if (a.sectionUser.section != null) {
            history.thumb = a.sectionUser.section.thumb;
        }

        float calories = 0;
        // Exercises up to the current one are counted, capped at the list size, so exercises
        // not yet reached add nothing.
        for (int i = 0; i < workouts.size() && i <= a.viewModel.selectedIndex.getValue(); i++) {
            WorkoutUser workout = workouts.get(i);
            float weight = AppPreferences.getInstance(a).getWeight();
            // Without a workout definition the stored calories are used as is; type 0 scales by
            // time, other types by completed count, both times body weight. For example, 0.1 × 30
            // × 70 = 210, which the loop then doubles to 420.
            float set = workout.workout == null
                    ? workout.calories
                    : (workout.workout.type == 0
                    ? workout.workout.calories * workout.time * weight * 1
                    : workout.workout.calories * workout.getCompletedCount() * weight * 1);
            calories += set * 2f;
        }
        // An exact 0 total means nothing was earned, so no history or day stats are written.
        if (calories == 0) {
            a.finishRun();
            return;
        }
        history.calories = calories;
        float finalCalories = calories;
        Disposable disposable = ProgressRepository.getInstance(a).dao
                .insertHistory(history)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new WorkoutSaveTask(a, now, finalCalories, timer));
        a.disposables.add(disposable);
        if (showResult) {
            Intent i = new Intent(a, ResultActivity.class);
            i.putExtra("completed", true);
            i.putExtra("section", a.sectionUser);
            i.putParcelableArrayListExtra("workouts", a.workouts);
            i.putExtra("exercises", workouts.size());
            i.putExtra("calories", finalCalories);
            // The timer is read again here, so it can be slightly later than the totalTime already
            // saved.
            i.putExtra("timer", a.stopwatch.elapsedTime() / 1000);
            if (isChallenge) {
                // The challenge parcelable is forwarded only for challenge runs.
                i.putExtra("challenge", (ChallengeUser) a.getIntent().getParcelableExtra("challenge"));
            }
            startActivityWithLog(a, i);
            // Passing 0 and 0 suppresses the transition animation, and finish() keeps the run
            // screen out of the back stack.
            a.overridePendingTransition(0, 0);
            a.finish();
        }
    }

}
