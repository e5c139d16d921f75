/*
 * Holds the workout player page (fragment_run): a FrameLayout root over two included panels, the
 * exercise panel (run_layout) and the rest panel (take_a_rest_layout), each with its own binding.
 * One of the two panels is shown at a time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RunFragmentBinding implements ViewBinding {
    @NonNull public final FrameLayout rootView;
    @NonNull public final RunLayoutBinding runLayout;
    @NonNull public final LoadingContentBinding restLayout;

    public RunFragmentBinding(@NonNull FrameLayout rootView, @NonNull RunLayoutBinding runLayout,
                              @NonNull LoadingContentBinding restLayout) {
        this.rootView = rootView; this.runLayout = runLayout; this.restLayout = restLayout;
    }

    @NonNull @Override public View getRoot() { return rootView; }
}
