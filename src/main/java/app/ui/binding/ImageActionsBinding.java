/*
 * Gives one-step access to a row of three image views, two buttons and four text views grouped in
 * a LinearLayout. Only references are stored, and setting images, text and click handling is left
 * to whoever holds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** Image row with two buttons and four labels */
public final class ImageActionsBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    /**
     * buttonOne and buttonTwo are both plain buttons, and the code here gives them no
     * distinct role beyond their names.
     */
    @NonNull public final AppCompatButton buttonOne;
    @NonNull public final AppCompatButton buttonTwo;
    @NonNull public final AppCompatImageView imageOne;
    @NonNull public final AppCompatImageView imageTwo;
    @NonNull public final AppCompatImageView imageThree;
    @NonNull public final AppCompatTextView textOne;
    @NonNull public final AppCompatTextView textTwo;
    @NonNull public final AppCompatTextView textThree;
    @NonNull public final AppCompatTextView textFour;

    /**
     * labelLayout is passed in but not stored, so it can only be reached through root's hierarchy,
     * while the four text views are kept as fields.
     */
    public ImageActionsBinding(@NonNull LinearLayout root, @NonNull AppCompatButton btnLeftFirst,
                               @NonNull AppCompatButton btnLeftSecond,
                               @NonNull AppCompatImageView icon, @NonNull AppCompatImageView icon2,
                               @NonNull AppCompatImageView icon3, @NonNull LinearLayout labelLayout,
                               @NonNull AppCompatTextView label, @NonNull AppCompatTextView subTitle,
                               @NonNull AppCompatTextView title, @NonNull AppCompatTextView title3) {
        this.root = root; this.buttonOne = btnLeftFirst; this.buttonTwo = btnLeftSecond;
        this.imageOne = icon; this.imageTwo = icon2; this.imageThree = icon3;
        this.textOne = label; this.textTwo = subTitle; this.textThree = title; this.textFour = title3;
    }

    @NonNull @Override public View getRoot() { return root; }
}
