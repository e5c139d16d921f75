/*
 * Wraps a FrameLayout holding one ShopifyDraweeView and stores nothing else, so callers set the
 * picture on image directly and attach the frame through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lannera.workoutupperbody.domain.view.widget.image.ShopifyDraweeView;

/** Shopify image view */
public final class ShopifyImageBinding implements ViewBinding {
    @NonNull public final FrameLayout root;
    @NonNull public final ShopifyDraweeView image;

    public ShopifyImageBinding(@NonNull FrameLayout root, @NonNull ShopifyDraweeView image) {
        this.root = root; this.image = image;
    }

    @NonNull @Override public View getRoot() { return root; }
}
