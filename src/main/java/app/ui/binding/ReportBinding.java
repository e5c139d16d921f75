/*
 * Holds the views of the report tab (fragment_report): a ConstraintLayout root with the toolbar
 * and the containers the report's child fragments are placed in. Only the toolbar is kept; the
 * containers are reached by id when the child fragments are added.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ReportBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final Toolbar toolbar;

    public ReportBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bmi,
                         @NonNull FrameLayout chartCalories, @NonNull FrameLayout chartExercises,
                         @NonNull FrameLayout chartWeight, @NonNull View divider,
                         @NonNull FrameLayout report, @NonNull Toolbar toolbar) {
        this.rootView = rootView; this.toolbar = toolbar;
    }

    @NonNull @Override public View getRoot() { return rootView; }
}
