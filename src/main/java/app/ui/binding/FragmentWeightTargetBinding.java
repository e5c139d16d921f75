/*
 * Holds the views of the target-weight setup page (fragment_weight_target): a LinearLayout root
 * with the weight card showing the suggested target, its unit and a hint. The constructor takes
 * the views in the layout's id order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentWeightTargetBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final ConstraintLayout weightCard;
    @NonNull public final TextView weightHint;
    @NonNull public final TextView weightValue;
    @NonNull public final TextView weightUnit;

    /**
     * profileCard and weightTitle are accepted but not stored.
     */
    public FragmentWeightTargetBinding(@NonNull LinearLayout rootView,
                                       @NonNull ConstraintLayout profileCard,
                                       @NonNull ConstraintLayout weightCard,
                                       @NonNull TextView weightHint, @NonNull TextView weightTitle,
                                       @NonNull TextView weightValue, @NonNull TextView weightUnit) {
        this.rootView = rootView; this.weightCard = weightCard; this.weightHint = weightHint;
        this.weightValue = weightValue; this.weightUnit = weightUnit;
    }

    @NonNull @Override public View getRoot() { return rootView; }
}
