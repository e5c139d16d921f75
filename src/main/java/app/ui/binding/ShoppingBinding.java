/*
 * Holds the views of the shop card (fragment_shopping): a LinearLayout root with a card holding
 * an image, a description, a star and a shopping button, inside the clickable shopping section.
 * The constructor takes the views in the layout's id order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ShoppingBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final FrameLayout shoppingSection;

    /**
     * Only the root and the shopping section are kept; the other views are accepted but not
     * stored.
     */
    public ShoppingBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnShopping,
                           @NonNull ImageView btnStar, @NonNull CardView cardView,
                           @NonNull AppCompatImageView imgThumb, @NonNull FrameLayout shoppingSection,
                           @NonNull AppCompatTextView upgradeDescription) {
        this.rootView = rootView; this.shoppingSection = shoppingSection;
    }

    @NonNull @Override public View getRoot() { return rootView; }
}
