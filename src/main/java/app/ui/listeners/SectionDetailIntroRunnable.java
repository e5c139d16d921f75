/*
 * Shows a cast introduction overlay anchored on the section detail activity's cast target view.
 */
package app.ui.listeners;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.SectionDetailActivity;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

public final class SectionDetailIntroRunnable implements Runnable {

    private final SectionDetailActivity activity;

    public SectionDetailIntroRunnable(SectionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SectionDetailActivity activity = this.activity;
        IntroductoryOverlay.Builder builder = new IntroductoryOverlay.Builder(activity, activity.castTarget);
        builder.setTitleText(R.string.cast_intro);
        // setSingleTime makes the library show this overlay only once, even if this runnable runs
        // again.
        builder.setSingleTime();
        builder.setOnOverlayDismissedListener(new SectionDetailOverlayListener(activity));
        // The overlay is stored on the activity before it is shown, so the activity keeps a
        // reference to it.
        activity.introOverlay = builder.build();
        activity.introOverlay.show();
    }
}
