/*
 * Combines a Toolbar, a header text view and a RecyclerView with a nested ListPanelBinding, all
 * inside one LinearLayout. The nested binding is a separate object, so its views are reached
 * through innerBinding rather than through fields here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Header + list layout */
public final class ListHeaderBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final ListPanelBinding innerBinding;
    @NonNull public final Toolbar toolBar;
    @NonNull public final RecyclerView rv;
    @NonNull public final AppCompatTextView textView;

    /**
     * The parameter order differs from the field order, so match arguments by type and name rather
     * than by position.
     */
    public ListHeaderBinding(@NonNull LinearLayout root, @NonNull RecyclerView rv,
                             @NonNull Toolbar toolBar, @NonNull AppCompatTextView textView,
                             @NonNull ListPanelBinding innerBinding) {
        this.root = root; this.rv = rv; this.toolBar = toolBar;
        this.textView = textView; this.innerBinding = innerBinding;
    }

    @NonNull @Override public View getRoot() { return root; }
}
