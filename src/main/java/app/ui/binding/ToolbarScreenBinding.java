/*
 * Gives access to a screen in a ConstraintLayout with a Toolbar, a back button, two FrameLayout
 * slots and two text views. first and second are kept as plain FrameLayouts, and what they show is
 * decided outside this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Toolbar + two content frames */
public final class ToolbarScreenBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final FrameLayout first;
    @NonNull public final AppCompatButton btnBack;
    @NonNull public final FrameLayout second;
    @NonNull public final Toolbar toolBar;
    @NonNull public final AppCompatTextView textView;
    @NonNull public final AppCompatTextView textView5;

    /**
     * titleLayout, topLayout, title and subTitle are taken in but not stored. textView and
     * textView5 are the only text views kept, so changes to the title text must go through root.
     */
    public ToolbarScreenBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout first,
                                @NonNull AppCompatButton btnBack, @NonNull FrameLayout second,
                                @NonNull LinearLayout titleLayout, @NonNull LinearLayout topLayout,
                                @NonNull AppCompatTextView title, @NonNull AppCompatTextView subTitle,
                                @NonNull Toolbar toolBar, @NonNull AppCompatTextView textView,
                                @NonNull AppCompatTextView textView5) {
        this.root = root; this.first = first; this.btnBack = btnBack; this.second = second;
        this.toolBar = toolBar; this.textView = textView;
        this.textView5 = textView5;
    }

    @NonNull @Override public View getRoot() { return root; }
}
