/*
 * Holds the views of the gender setup page (fragment_guide_gender): a LinearLayout root with a
 * female and a male choice, each an image and a label.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class GenderBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final ImageView ivFemale;
    @NonNull public final ImageView ivMale;
    @NonNull public final TextView tvFemale;
    @NonNull public final TextView tvMale;

    /**
     * clSelectGender is accepted but not stored.
     */
    public GenderBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout clSelectGender,
                         @NonNull ImageView ivFemale, @NonNull ImageView ivMale,
                         @NonNull TextView tvFemale, @NonNull TextView tvMale) {
        this.root = root; this.ivFemale = ivFemale; this.ivMale = ivMale;
        this.tvFemale = tvFemale; this.tvMale = tvMale;
    }

    @NonNull @Override public View getRoot() { return root; }
}
