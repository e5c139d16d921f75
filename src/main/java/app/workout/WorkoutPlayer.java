/*
 * Pauses and resumes a run: the pause button of a page (an event on the run's view model) stops
 * the current page's running countdowns and the session clock, and a second press lets them go on
 * from where they stood. RunPageListener tells it which page is current; a new page starts
 * unpaused.
 */
package app.workout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.ui.activities.RunActivity;

import app.ticker.CountdownTimer;
import app.ui.fragments.RunFragment;

public class WorkoutPlayer implements Observer {
    public final RunActivity activity;
    public int page;
    public boolean paused;

    public WorkoutPlayer(RunActivity activity) {
        this.activity = activity;
    }

    public void onPageChanged(int position) {
        if (paused) {
            // The page being left keeps its countdowns held; only the session clock goes on.
            paused = false;
            activity.stopwatch.resume();
        }
        page = position;
    }

    @Override
    public void onChanged(Object event) {
        setPaused(!paused);
    }

    /**
     * Only countdowns that are running are held, by the same finished mark the page uses when it
     * leaves the screen, so a countdown that already ended is not run again on resume.
     */
    public void setPaused(boolean pause) {
        if (pause == paused) {
            return;
        }
        paused = pause;
        // ViewPager2's FragmentStateAdapter tags each page "f" + its position.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + page);
        if (fragment instanceof RunFragment) {
            RunFragment runFragment = (RunFragment) fragment;
            for (CountdownTimer timer : new CountdownTimer[]{runFragment.mainTimer, runFragment.prepareTimer, runFragment.restTimer}) {
                if (timer != null && timer.started) {
                    if (pause) {
                        timer.markFinished();
                    } else {
                        timer.resume();
                    }
                }
            }
        }
        if (pause) {
            activity.stopwatch.pause();
        } else {
            activity.stopwatch.resume();
        }
    }
}
