/*
 * Builds and shows the Cast framework's introductory overlay over the fragment's cast menu item,
 * titled with the cast_intro string.
 */
package app.ui.fragments;

import com.lannera.workoutupperbody.R;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

public final class ShowIntroOverlayRunnable implements Runnable {
    public final TrainingFragment fragment;

    public ShowIntroOverlayRunnable(TrainingFragment trainingFragment) {
        this.fragment = trainingFragment;
    }

    @Override
    public final void run() {
        // The overlay is stored on the fragment before show and cleared by
        // OverlayDismissedListener; setSingleTime asks the framework to show it only once, and
        // requireActivity throws if the fragment is detached.
        TrainingFragment fragment = this.fragment;
        (fragment.introOverlay = new IntroductoryOverlay.Builder(fragment.requireActivity(), fragment.castMenuItem)
                .setTitleText(fragment.getString(R.string.cast_intro))
                .setSingleTime().setOnOverlayDismissedListener(new OverlayDismissedListener(fragment)).build()).show();
    }
}
