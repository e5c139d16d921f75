/*
 * Holds the views of the exercise panel of the workout player (run_layout, included in
 * fragment_run): the top buttons, the exercise image and name, the count and timer texts with the
 * exercise progress bar, the 3-2-1 countdown texts and the bottom controls. The root is kept as
 * container, the panel that is shown or hidden as a whole. All are set once by the constructor, in
 * the layout's id order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;

public final class RunLayoutBinding implements ViewBinding {
    @NonNull public final ConstraintLayout container;
    @NonNull public final AppCompatImageView btnAudioBackground;
    @NonNull public final AppCompatImageView btnAudioSettings;
    @NonNull public final AppCompatImageView btnBack;
    @NonNull public final FrameLayout btnChecked;
    @NonNull public final AppCompatImageView btnNextRun;
    @NonNull public final AppCompatImageView btnPause;
    @NonNull public final AppCompatImageView btnPrevRun;
    @NonNull public final AppCompatImageView btnVideo;
    @NonNull public final MediaRouteButton castButton;
    @NonNull public final FrameLayout controlBottom;
    @NonNull public final AppCompatImageView imgThumbRun;
    @NonNull public final LinearLayout infoTimer;
    @NonNull public final ProgressBar progressTimerRun;
    /**
     * The countdown texts "1", "3" and "2"; the intro animation runs them from three down to one.
     */
    @NonNull public final AppCompatTextView txtNumOne;
    @NonNull public final AppCompatTextView txtNumThree;
    @NonNull public final AppCompatTextView txtNumTwo;
    @NonNull public final AppCompatTextView txtTimerDown;
    @NonNull public final AppCompatTextView txtTotalTimer;
    @NonNull public final AppCompatTextView txtWorkoutCount;
    @NonNull public final AppCompatTextView txtWorkoutName;

    /**
     * controlBottomCount is accepted but not stored.
     */
    public RunLayoutBinding(@NonNull ConstraintLayout container,
            @NonNull AppCompatImageView btnAudioBackground, @NonNull AppCompatImageView btnAudioSettings,
            @NonNull AppCompatImageView btnBack, @NonNull FrameLayout btnChecked,
            @NonNull AppCompatImageView btnNextRun, @NonNull AppCompatImageView btnPause,
            @NonNull AppCompatImageView btnPrevRun, @NonNull AppCompatImageView btnVideo,
            @NonNull MediaRouteButton castButton, @NonNull FrameLayout controlBottom,
            @NonNull FrameLayout controlBottomCount, @NonNull AppCompatImageView imgThumbRun,
            @NonNull LinearLayout infoTimer, @NonNull ProgressBar progressTimerRun,
            @NonNull AppCompatTextView txtNumOne, @NonNull AppCompatTextView txtNumThree,
            @NonNull AppCompatTextView txtNumTwo, @NonNull AppCompatTextView txtTimerDown,
            @NonNull AppCompatTextView txtTotalTimer, @NonNull AppCompatTextView txtWorkoutCount,
            @NonNull AppCompatTextView txtWorkoutName) {
        this.container = container;
        this.btnAudioBackground = btnAudioBackground;
        this.btnAudioSettings = btnAudioSettings;
        this.btnBack = btnBack;
        this.btnChecked = btnChecked;
        this.btnNextRun = btnNextRun;
        this.btnPause = btnPause;
        this.btnPrevRun = btnPrevRun;
        this.btnVideo = btnVideo;
        this.castButton = castButton;
        this.controlBottom = controlBottom;
        this.imgThumbRun = imgThumbRun;
        this.infoTimer = infoTimer;
        this.progressTimerRun = progressTimerRun;
        this.txtNumOne = txtNumOne;
        this.txtNumThree = txtNumThree;
        this.txtNumTwo = txtNumTwo;
        this.txtTimerDown = txtTimerDown;
        this.txtTotalTimer = txtTotalTimer;
        this.txtWorkoutCount = txtWorkoutCount;
        this.txtWorkoutName = txtWorkoutName;
    }

    @NonNull @Override public View getRoot() { return container; }
}
