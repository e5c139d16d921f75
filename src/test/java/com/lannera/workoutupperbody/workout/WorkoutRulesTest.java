/*
 * The rules the workout flow rests on: what a session is worth in calories (up to the current
 * exercise, reps of two-sided exercises counted twice, nothing saved for nothing earned), that
 * sessions of one day add up in its totals, how a countdown ticks, holds and ends, and when a
 * section counts as locked.
 */
package com.lannera.workoutupperbody.workout;

import static com.lannera.workoutupperbody.workout.WorkoutFlowTest.idle;
import static com.lannera.workoutupperbody.workout.WorkoutFlowTest.openSection;
import static com.lannera.workoutupperbody.workout.WorkoutFlowTest.seed;
import static com.lannera.workoutupperbody.workout.WorkoutFlowTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.lannera.workoutupperbody.ui.activities.RunActivity;
import com.lannera.workoutupperbody.ui.activities.SectionDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.config.DailyStatsRepository;
import app.config.ProgressRepository;
import app.data.model.DayHistory;
import app.data.model.SectionUser;
import app.ticker.CountdownTimer;
import common.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class WorkoutRulesTest {

    /**
     * The run screen of a section as its Start button opens it, without its pages.
     */
    static RunActivity run(String section) throws Exception {
        SectionDetailActivity detail = openSection(section);
        detail.binding.btnStart.performClick();
        return Robolectric.buildActivity(RunActivity.class, shadowOf(detail).getNextStartedActivity()).create().get();
    }

    static List<Float> sessions(RunActivity run) {
        List<Float> calories = new ArrayList<>();
        ProgressRepository.getInstance(run).dao.getHistoryFrom(0).forEach(h -> calories.add(h.calories));
        return calories;
    }

    @Test
    public void caloriesCountUpToTheCurrentExercise() throws Exception {
        seed();
        // Arms Blast: 30 s, 30 s, 12, 8, 12, 12 reps, 10 reps each side, 20 s; left on the 7th.
        RunActivity run = run("7");
        run.viewModel.selectedIndex.setValue(6);
        run.finishWorkout(false, false);
        float calories = 2 * 70 * (0.0012f * 30 + 0.0022f * 30 + 0.006f * 12 + 0.007f * 8 + 0.006f * 12 + 0.0045f * 12 + 0.003f * 20);
        waitFor(() -> sessions(run).size() == 1);
        assertEquals(calories, sessions(run).get(0), 0.01f);
        assertFalse(run.isFinishing());

        // Nothing earned: nothing saved, the run just ends.
        RunActivity empty = run("12");
        empty.workouts.get(0).time = 0;
        empty.finishWorkout(false, true);
        assertTrue(empty.isFinishing());
        assertNull(shadowOf(empty).getNextStartedActivity());
        assertEquals(1, sessions(empty).size());
    }

    @Test
    public void sessionsOfADayAddUp() throws Exception {
        seed();
        RunActivity run = null;
        for (int i = 0; i < 2; i++) {
            run = run("12");
            // Two minutes and five seconds, all six exercises.
            idle(125_000);
            run.viewModel.selectedIndex.setValue(5);
            run.finishWorkout(false, false);
            RunActivity done = run;
            int sessions = i + 1;
            waitFor(() -> sessions(done).size() == sessions);
        }
        long today = AppUtils.toDayStart(Calendar.getInstance());
        DailyStatsRepository days = DailyStatsRepository.getInstance(run);
        waitFor(() -> days.dao.findById(today) != null && days.dao.findById(today).exercises == 12);
        DayHistory day = days.dao.findById(today);
        assertEquals(sessions(run).get(0) + sessions(run).get(1), day.calories, 0.01f);
        assertEquals(4, day.minutes);
    }

    @Test
    public void countdownTicksHoldsAndEndsOnce() {
        List<Long> ticks = new ArrayList<>();
        int[] ends = {0};
        CountdownTimer timer = new CountdownTimer(3000, 1000) {
            @Override
            public void onTick(long timeLeft) {
                ticks.add(timeLeft);
            }

            @Override
            public void onFinish() {
                ends[0]++;
            }
        };
        timer.start();
        idle(1500);
        assertEquals(Arrays.asList(3000L, 2000L), ticks);
        // Held as a page holds it when paused or left: no ticks, and it goes on from there.
        timer.markFinished();
        idle(5000);
        assertEquals(2, ticks.size());
        timer.resume();
        idle(5000);
        assertEquals(Arrays.asList(3000L, 2000L, 1000L, 0L), ticks);
        assertEquals(1, ends[0]);
        assertFalse(timer.started);
    }

    @Test
    public void sectionLockFollowsStatusAndUnlockTime() throws Exception {
        seed();
        SectionUser free = new SectionUser("1");
        free.status = 1;
        assertFalse(free.isExpired());
        SectionUser locked = new SectionUser("3");
        assertTrue(locked.isExpired());
        // Unlocked for unlock_expired_day (7) days.
        locked.status = 1;
        locked.startTime = System.currentTimeMillis() - 6 * 86_400_000L;
        assertFalse(locked.isExpired());
        locked.startTime = System.currentTimeMillis() - 8 * 86_400_000L;
        assertTrue(locked.isExpired());
    }
}
