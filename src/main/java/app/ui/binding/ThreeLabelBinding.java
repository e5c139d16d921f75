/*
 * Holds an icon and three text views laid out in a ConstraintLayout. It also serves as a nested
 * binding: ContentPanelBinding keeps one in its innerBinding field, so these fields are reached
 * through that object when the panel is used.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** ConstraintLayout with icon and three labels */
public final class ThreeLabelBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatImageView icon;
    @NonNull public final AppCompatTextView label;
    @NonNull public final AppCompatTextView label2;
    @NonNull public final AppCompatTextView label3;

    public ThreeLabelBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon,
                             @NonNull AppCompatTextView label,
                             @NonNull AppCompatTextView label2,
                             @NonNull AppCompatTextView label3) {
        this.root = root; this.icon = icon; this.label = label; this.label2 = label2; this.label3 = label3;
    }

    /**
     * Returns the ConstraintLayout, which is the view to show or hide when the whole group should
     * change visibility.
     */
    @NonNull @Override public View getRoot() { return root; }
}
