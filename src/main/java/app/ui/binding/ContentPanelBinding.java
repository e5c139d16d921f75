/*
 * Bundles a ConstraintLayout screen made of a content LinearLayout, an image with its own layout,
 * and two nested bindings, a ThreeLabelBinding and an InnerPanelBinding. The nested bindings are
 * whole objects, so their views are reached as innerBinding.label and so on rather than through
 * this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Content panel with image, toolbar and two inner panels */
public final class ContentPanelBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final ThreeLabelBinding innerBinding;
    @NonNull public final AppCompatImageView imageView;
    @NonNull public final LinearLayout imageLayout;
    /**
     * Despite its name, clickLayout is typed as InnerPanelBinding, not as a view.
     */
    @NonNull public final InnerPanelBinding clickLayout;

    /**
     * toolBar, textView and textView2 are accepted but not stored.
     */
    public ContentPanelBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout contentLayout,
                               @NonNull ThreeLabelBinding innerBinding,
                               @NonNull AppCompatImageView imageView,
                               @NonNull Toolbar toolBar,
                               @NonNull AppCompatTextView textView,
                               @NonNull AppCompatTextView textView2,
                               @NonNull LinearLayout imageLayout,
                               @NonNull InnerPanelBinding clickLayout) {
        this.root = root; this.contentLayout = contentLayout; this.innerBinding = innerBinding;
        this.imageView = imageView; this.imageLayout = imageLayout; this.clickLayout = clickLayout;
    }

    @NonNull @Override public View getRoot() { return root; }
}
