/*
 * Holds a clickable panel nested in ContentPanelBinding (its clickLayout): a LinearLayout root and
 * nothing else that the code reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class InnerPanelBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;

    public InnerPanelBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull @Override public View getRoot() { return rootView; }
}
