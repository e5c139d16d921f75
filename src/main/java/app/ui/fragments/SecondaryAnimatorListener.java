/*
 * Listener for the second countdown view's animation in RunFragment. When the animation starts it
 * makes the view visible and opaque. When it ends it hides the view, restores its base translation
 * and, under autoplay, starts the two animators given at construction, passing the countdown on to
 * its next step.
 */
package app.ui.fragments;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class SecondaryAnimatorListener implements Animator.AnimatorListener {
    public final ObjectAnimator primaryAnimator, secondaryAnimator;
    public final RunFragment workoutFragment;

    public SecondaryAnimatorListener(RunFragment workoutFragment, ObjectAnimator primaryAnimator, ObjectAnimator secondaryAnimator) {
        this.workoutFragment = workoutFragment;
        this.primaryAnimator = primaryAnimator;
        this.secondaryAnimator = secondaryAnimator;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        //Autoplay
        if (workoutFragment.autoPlay) {
            // Both animators start together; with autoplay off the countdown stops at this view
            // and the following steps are not started.
            primaryAnimator.start();
            secondaryAnimator.start();
        }
        workoutFragment.binding.runLayout.txtNumThree.setVisibility(View.INVISIBLE);
        workoutFragment.binding.runLayout.txtNumThree.setTranslationY(workoutFragment.translationY);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        workoutFragment.binding.runLayout.txtNumThree.setVisibility(View.VISIBLE);
        workoutFragment.binding.runLayout.txtNumThree.setAlpha(1.0F);
    }
}
