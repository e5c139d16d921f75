/*
 * Holds the three working views of a screen laid out in a ConstraintLayout: a Toolbar, a
 * RecyclerView list and a floating action button. It assigns no adapter, layout manager or click
 * handler, so rv needs both an adapter and a layout manager from the caller before it shows any
 * items.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class RecyclerToolbarBinding2 implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final FloatingActionButton fab;
    @NonNull public final RecyclerView rv;
    @NonNull public final Toolbar toolBar;

    public RecyclerToolbarBinding2(@NonNull ConstraintLayout root,
                                   @NonNull FloatingActionButton fab,
                                   @NonNull RecyclerView rv,
                                   @NonNull Toolbar toolBar) {
        this.root = root; this.fab = fab; this.rv = rv; this.toolBar = toolBar;
    }

    @NonNull @Override public View getRoot() { return root; }
}
