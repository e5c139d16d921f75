/*
 * Holds the content of the main screen's navigation drawer, nested in MainNavigationBinding as
 * navigationContent: a LinearLayout root and nothing else that the code reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NavigationContentBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;

    public NavigationContentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull @Override public View getRoot() { return rootView; }
}
