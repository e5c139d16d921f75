/*
 * Holds the views of a setup question page (fragment_question): a LinearLayout root with a
 * NestedScrollView around the RecyclerView of answer cards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ChoiceFragmentBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final RecyclerView rvChoice;

    /**
     * nestedScrollView is accepted but not stored.
     */
    public ChoiceFragmentBinding(@NonNull LinearLayout rootView,
                                 @NonNull NestedScrollView nestedScrollView,
                                 @NonNull RecyclerView rvChoice) {
        this.rootView = rootView; this.rvChoice = rvChoice;
    }

    @NonNull @Override public View getRoot() { return rootView; }
}
