/*
 * Sets the section detail activity's introOverlay field to null when the IntroductoryOverlay is
 * dismissed. Later code that checks overlay then sees null instead of the dismissed overlay.
 */
package app.ui.listeners;

import com.lannera.workoutupperbody.ui.activities.SectionDetailActivity;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

public final class SectionDetailOverlayListener implements IntroductoryOverlay.OnOverlayDismissedListener {
    public final SectionDetailActivity activity;

    public SectionDetailOverlayListener(SectionDetailActivity sectionDetailActivity) {
        this.activity = sectionDetailActivity;
    }

    @Override
    public final void onOverlayDismissed() {
        SectionDetailActivity sectionDetailActivity = this.activity;
        sectionDetailActivity.introOverlay = null;
    }
}
