/*
 * Holds the views of one row of the replace-exercise list (workout_item_replace_layout): a
 * LinearLayout root with a move handle, the exercise image, its number and its title.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ReplaceItemBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final AppCompatImageView thumbImage;
    @NonNull public final AppCompatTextView numberText;
    @NonNull public final AppCompatTextView titleText;

    /**
     * moveButton is accepted but not stored.
     */
    public ReplaceItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView moveButton,
                              @NonNull AppCompatImageView thumbImage,
                              @NonNull AppCompatTextView numberText,
                              @NonNull AppCompatTextView titleText) {
        this.rootView = rootView; this.thumbImage = thumbImage; this.numberText = numberText;
        this.titleText = titleText;
    }

    @NonNull @Override public View getRoot() { return rootView; }
}
