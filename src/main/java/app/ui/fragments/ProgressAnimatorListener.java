/*
 * Listener for the last countdown view's animation in RunFragment. When the animation starts it
 * shows the view; when it ends it hides the view and, under autoplay, starts the run. For untimed
 * exercises it first sets up and starts the fragment's countdown timer and resets the stopwatch,
 * and then announces the start.
 */
package app.ui.fragments;

import android.animation.Animator;
import android.view.View;

public class ProgressAnimatorListener implements Animator.AnimatorListener {
    public final RunFragment workoutFragment;

    public ProgressAnimatorListener(RunFragment workoutFragment) {
        this.workoutFragment = workoutFragment;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        workoutFragment.binding.runLayout.txtNumOne.setVisibility(View.INVISIBLE);
        // Restores the fragment's base translationY so the view starts from the same position the
        // next time it animates.
        workoutFragment.binding.runLayout.txtNumOne.setTranslationY(workoutFragment.translationY);
        // Start run
        if (workoutFragment.autoPlay) {
            if (!workoutFragment.timed) {
                workoutFragment.binding.runLayout.txtTimerDown.setText(workoutFragment.workout.time + "\"");
                workoutFragment.binding.runLayout.progressTimerRun.setProgress(0);
                // Start timer
                if (workoutFragment.mainTimer == null) {
                    // Duration is in seconds; e.g. 30 gives a 30000 ms timer ticking every 1000
                    // ms, and the text above shows 30".
                    workoutFragment.mainTimer = new SpokenCountdownTimer(workoutFragment, 1000L * workoutFragment.workout.time,1000L);
                } else {
                    // An existing timer is paused and then restarted below rather than rebuilt.
                    workoutFragment.mainTimer.pause();
                }
                workoutFragment.activityViewModel.helper.reset();
                workoutFragment.mainTimer.start();
            }
            // Announced under autoplay for timed and untimed exercises alike.
            workoutFragment.announceStart();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        workoutFragment.binding.runLayout.txtNumOne.setVisibility(View.VISIBLE);
        workoutFragment.binding.runLayout.txtNumOne.setAlpha(1.0F);
    }
}
