/*
 * Switches a RunFragment between its workout and rest panels whenever the observed Boolean
 * changes. True shows the workout panel; timed workouts then restart their timing and announce the
 * start, while other workouts prepare a chained exit animation of three views. False shows the
 * rest panel with a banner, restarts the countdown timers and speaks what comes next. All state
 * lives on the owning fragment, which this observer reads and mutates directly.
 */
package app.ui.fragments;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.R;

import java.util.Objects;

public final class RestStateObserver implements Observer {
    public final RunFragment owner;

    public RestStateObserver(RunFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        final RunFragment runFragment = this.owner;
        Objects.requireNonNull(runFragment);
        // The value is unboxed, so a null emission throws here.
        if (((Boolean) obj)) {
            runFragment.binding.runLayout.container.setVisibility(View.VISIBLE);
            runFragment.binding.restLayout.container.setVisibility(View.GONE);
            // Timed workouts reset the elapsed timer and the shared progress tracker before
            // announcing, and skip the animations entirely.
            if (runFragment.timed) {
                runFragment.elapsedTimer.reset();
                runFragment.activityViewModel.helper.reset();
                runFragment.announceStart();
                return;
            }
            runFragment.binding.runLayout.txtTimerDown.setText(runFragment.workout.time + "\"");
            runFragment.binding.runLayout.progressTimerRun.setProgress(0);
            // Each view gets a fade from 1 to 0 and a 500-pixel downward slide, both lasting 1000
            // ms. The slide animators carry the listeners: the tertiary slide receives the
            // secondary pair, and the secondary slide receives the primary pair, so the sequence
            // is handed along view by view.
            ObjectAnimator fadeOne = ObjectAnimator.ofFloat(runFragment.binding.runLayout.txtNumOne, "alpha", 1.0f, 0.0f);
            fadeOne.setDuration(1000L);
            fadeOne.setInterpolator(new AccelerateDecelerateInterpolator());
            ObjectAnimator slideOne = ObjectAnimator.ofFloat(runFragment.binding.runLayout.txtNumOne, "translationY", 500.0f);
            slideOne.setDuration(1000L);
            slideOne.setInterpolator(new AccelerateDecelerateInterpolator());
            slideOne.addListener(new ProgressAnimatorListener(runFragment));
            ObjectAnimator fadeTwo = ObjectAnimator.ofFloat(runFragment.binding.runLayout.txtNumTwo, "alpha", 1.0f, 0.0f);
            fadeTwo.setDuration(1000L);
            fadeTwo.setInterpolator(new AccelerateDecelerateInterpolator());
            ObjectAnimator slideTwo = ObjectAnimator.ofFloat(runFragment.binding.runLayout.txtNumTwo, "translationY", 500.0f);
            slideTwo.setDuration(1000L);
            slideTwo.setInterpolator(new AccelerateDecelerateInterpolator());
            slideTwo.addListener(new PrimaryAnimatorListener(runFragment, slideOne, fadeOne));
            ObjectAnimator fadeThree = ObjectAnimator.ofFloat(runFragment.binding.runLayout.txtNumThree, "alpha", 1.0f, 0.0f);
            fadeThree.setDuration(1000L);
            fadeThree.setInterpolator(new AccelerateDecelerateInterpolator());
            ObjectAnimator slideThree = ObjectAnimator.ofFloat(runFragment.binding.runLayout.txtNumThree, "translationY", 500.0f);
            slideThree.setDuration(1000L);
            slideThree.setInterpolator(new AccelerateDecelerateInterpolator());
            slideThree.addListener(new SecondaryAnimatorListener(runFragment, slideTwo, fadeTwo));
            // Only the tertiary pair is started here; without autoPlay nothing starts and the
            // views keep their current state.
            if (runFragment.autoPlay) {
                slideThree.start();
                fadeThree.start();
                return;
            }
            return;
        }
        runFragment.binding.runLayout.container.setVisibility(View.GONE);
        runFragment.binding.restLayout.container.setVisibility(View.VISIBLE);
        runFragment.loadBannerAd(runFragment.binding.restLayout.container);
        // The previous rest timer is cancelled before it is replaced, so only the new one keeps
        // running.
        if (runFragment.restTimer != null) {
            runFragment.restTimer.cancel();
        }
        // Both timers span roundDuration seconds. With roundDuration 30, the rest timer runs 30000
        // ms and ticks every 80 ms (375 ticks), while the label timer ticks once per second.
        runFragment.restTimer = new ProgressCountdownTimer(runFragment, runFragment.roundDuration * 1000L, 80L);
        // The label timer is created once and then reused; an existing one is paused before start
        // is called again.
        if (runFragment.prepareTimer == null) {
            runFragment.prepareTimer = new LabelCountdownTimer(runFragment, runFragment.roundDuration * 1000L, 1000L);
        } else {
            runFragment.prepareTimer.pause();
        }
        runFragment.restTimer.start();
        runFragment.prepareTimer.start();
        // At the first position the message announces the start. Later positions name the upcoming
        // workout: timed ones by their completed count, untimed ones by their seconds followed by
        // the seconds string. Both end with the workout's localized title.
        if (runFragment.position == 0) {
            runFragment.speak(runFragment.getResources().getString(R.string.ready_to_to_start_with) + " " + runFragment.workout.workout.getLocalizedTitle(runFragment.getStoredString()));
        } else {
            String next = runFragment.timed ? runFragment.workout.getCompletedCount() + ". " : runFragment.workout.time + ". " + runFragment.getResources().getString(R.string.seconds) + ". ";
            runFragment.speak(runFragment.getResources().getString(R.string.take_a_rest_next) + " " + next + runFragment.workout.workout.getLocalizedTitle(runFragment.getStoredString()));
        }
    }
}
