/*
 * Listener for the first countdown view's animation in RunFragment. When the animation starts it
 * makes the view visible and opaque. When it ends it hides the view, restores its base translation
 * and, under autoplay, starts the two animators given at construction, chaining on to the next
 * countdown step.
 */
package app.ui.fragments;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class PrimaryAnimatorListener implements Animator.AnimatorListener {
    public final ObjectAnimator primaryAnimator, secondaryAnimator;
    public final RunFragment workoutFragment;

    public PrimaryAnimatorListener(RunFragment workoutFragment, ObjectAnimator primaryAnimator, ObjectAnimator secondaryAnimator) {
        this.workoutFragment = workoutFragment;
        this.primaryAnimator = primaryAnimator;
        this.secondaryAnimator = secondaryAnimator;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Autoplay
        if (workoutFragment.autoPlay) {
            // Both animators start together; with autoplay off the chain stops here and the later
            // countdown steps never start.
            primaryAnimator.start();
            secondaryAnimator.start();
        }
        workoutFragment.binding.runLayout.txtNumTwo.setVisibility(View.INVISIBLE);
        workoutFragment.binding.runLayout.txtNumTwo.setTranslationY(workoutFragment.translationY);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {
        workoutFragment.binding.runLayout.txtNumTwo.setVisibility(View.VISIBLE);
        workoutFragment.binding.runLayout.txtNumTwo.setAlpha(1.0F);
    }
}
