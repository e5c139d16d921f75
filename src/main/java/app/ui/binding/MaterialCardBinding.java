/*
 * Holds a MaterialCardView and a TextView that sit in an outer LinearLayout. getRoot returns that
 * outer layout, not the card, so it is the view to add to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** MaterialCardView with text */
public final class MaterialCardBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final MaterialCardView card;
    @NonNull public final TextView text;

    public MaterialCardBinding(@NonNull LinearLayout root, @NonNull MaterialCardView card,
                               @NonNull TextView text) {
        this.root = root; this.card = card; this.text = text;
    }

    @NonNull @Override public View getRoot() { return root; }
}
