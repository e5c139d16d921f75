/*
 * Holds the views of the height-and-weight setup page (fragment_guide_profile): a LinearLayout
 * root with a height card and a weight card, each showing a value, a unit and a hint, plus the
 * profile card around them. The constructor takes the views in the layout's id order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentProfileBinding2 implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final ConstraintLayout heightCard;
    @NonNull public final ConstraintLayout weightCard;
    @NonNull public final TextView heightValue;
    @NonNull public final TextView heightUnit;
    @NonNull public final TextView heightHint;
    @NonNull public final TextView weightHint;
    @NonNull public final TextView weightValue;
    @NonNull public final TextView weightUnit;

    /**
     * profileCard and the two title texts are accepted but not stored.
     */
    public FragmentProfileBinding2(@NonNull LinearLayout root, @NonNull ConstraintLayout heightCard,
                                   @NonNull ConstraintLayout profileCard,
                                   @NonNull ConstraintLayout weightCard, @NonNull TextView heightValue,
                                   @NonNull TextView heightUnit, @NonNull TextView heightHint,
                                   @NonNull TextView weightHint, @NonNull TextView heightTitle,
                                   @NonNull TextView weightTitle, @NonNull TextView weightValue,
                                   @NonNull TextView weightUnit) {
        this.root = root; this.heightCard = heightCard; this.weightCard = weightCard;
        this.heightValue = heightValue; this.heightUnit = heightUnit; this.heightHint = heightHint;
        this.weightHint = weightHint; this.weightValue = weightValue; this.weightUnit = weightUnit;
    }

    @NonNull @Override public View getRoot() { return root; }
}
