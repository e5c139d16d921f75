/*
 * Keeps references to a screen whose FrameLayout root holds a collapsing app bar, a scrolling
 * content area, a row of buttons, a progress bar, several text views and a KonfettiView. The
 * constructor takes the whole view tree but stores only fourteen of those views, some under
 * different names, so field names do not always match the parameter names. Views left out, such as
 * the toolbar and app bar, are reachable only through root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lannera.workoutupperbody.ui.customViews.ReminderView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import nl.dionsegijn.konfetti.KonfettiView;

/** Screen with confetti view and collapsing toolbar */
public final class ConfettiScreenBinding implements ViewBinding {
    @NonNull public final FrameLayout root;
    @NonNull public final AppCompatButton left;
    @NonNull public final AppCompatImageButton btnImage;
    @NonNull public final AppCompatButton right;
    @NonNull public final ImageView imageView;
    @NonNull public final ConstraintLayout container;
    /**
     * imageBar is a ProgressBar, and its visibility and progress are left to the caller.
     */
    @NonNull public final ProgressBar imageBar;
    @NonNull public final TextView textView7;
    @NonNull public final TextView textView8;
    @NonNull public final TextView textView12;
    @NonNull public final AppCompatTextView textView13;
    @NonNull public final AppCompatTextView textView14;
    @NonNull public final AppCompatTextView textView15;
    /**
     * confetti holds the viewKonfetti argument, and this binding starts no animation on it.
     */
    @NonNull public final KonfettiView confetti;

    /**
     * The parameters that are not stored are appBar, appBarLayout, back, content, btnLayout,
     * clickLayout, ctoToolBarLayout, control, divider, innerBinding, nologinTab, toolBar and
     * textView.
     */
    public ConfettiScreenBinding(@NonNull FrameLayout root, @NonNull FrameLayout appBar,
                                 @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView back,
                                 @NonNull FrameLayout content, @NonNull AppCompatButton left,
                                 @NonNull AppCompatImageButton btnImage,
                                 @NonNull AppCompatButton right, @NonNull ImageView btnMenu,
                                 @NonNull LinearLayout btnLayout,
                                 @NonNull ConstraintLayout clickLayout,
                                 @NonNull ConstraintLayout container,
                                 @NonNull CollapsingToolbarLayout ctoToolBarLayout,
                                 @NonNull View control, @NonNull View divider,
                                 @NonNull ProgressBar imageBar, @NonNull ReminderView innerBinding,
                                 @NonNull NestedScrollView nologinTab,
                                 @NonNull Toolbar toolBar, @NonNull TextView subTitle,
                                 @NonNull TextView subTitle2, @NonNull TextView subTitle3,
                                 @NonNull TextView textView,
                                 @NonNull AppCompatTextView textView13,
                                 @NonNull AppCompatTextView textView14,
                                 @NonNull AppCompatTextView textView15,
                                 @NonNull KonfettiView viewKonfetti) {
        this.root = root; this.left = left; this.btnImage = btnImage; this.right = right;
        // imageView is filled from the btnMenu parameter, so code using imageView acts on that
        // menu image.
        this.imageView = btnMenu; this.container = container;
        // textView7, textView8 and textView12 take the subTitle, subTitle2 and subTitle3 arguments
        // in that order, so keep this mapping in mind when passing arguments.
        this.imageBar = imageBar; this.textView7 = subTitle; this.textView8 = subTitle2;
        this.textView12 = subTitle3; this.textView13 = textView13;
        this.textView14 = textView14; this.textView15 = textView15; this.confetti = viewKonfetti;
    }

    @NonNull @Override public View getRoot() { return root; }
}
