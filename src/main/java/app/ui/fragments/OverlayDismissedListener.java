/*
 * Drops TrainingFragment's reference to its Cast introductory overlay once the user dismisses it,
 * so the fragment no longer holds it.
 */
package app.ui.fragments;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

public final class OverlayDismissedListener implements IntroductoryOverlay.OnOverlayDismissedListener {
    public final TrainingFragment fragment;

    public OverlayDismissedListener(TrainingFragment trainingFragment) {
        this.fragment = trainingFragment;
    }

    @Override
    public final void onOverlayDismissed() {
        fragment.introOverlay = null;
    }
}
