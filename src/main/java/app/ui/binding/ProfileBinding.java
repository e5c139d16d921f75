/*
 * Holds the views of the profile screen (activity_profile): the height and weight unit buttons,
 * the birthday, BMI and target-weight rows and the texts that show their values.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lannera.workoutupperbody.R;

public final class ProfileBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    /**
     * Two pairs of unit toggles, one for height and one for weight. As CompoundButtons each keeps
     * its own checked state, which this class neither reads nor ties to its partner.
     */
    @NonNull public final CompoundButton heightCmButton;
    @NonNull public final CompoundButton heightFtButton;
    @NonNull public final CompoundButton weightMetricButton;
    @NonNull public final CompoundButton weightImperialButton;
    /**
     * Whole rows held as plain Views, separate from the TextViews below that display the values.
     */
    @NonNull public final View rowBirthday;
    @NonNull public final View rowBmi;
    @NonNull public final View rowWeight;
    @NonNull public final TextView txtBirthday;
    @NonNull public final TextView txtHeight;
    @NonNull public final TextView txtWeight;
    @NonNull public final TextView txtWeightTarget;

    /**
     * Resolves all eleven views by id once, under the given root. The root is typed LinearLayout
     * so it matches what getRoot returns and what inflate casts to.
     */
    public ProfileBinding(@NonNull LinearLayout root) {
        this.root = root;
        heightCmButton = root.findViewById(R.id.height_cm_button);
        heightFtButton = root.findViewById(R.id.height_ft_button);
        weightMetricButton = root.findViewById(R.id.weight_metric_button);
        weightImperialButton = root.findViewById(R.id.weight_imperial_button);
        rowBirthday = root.findViewById(R.id.row_birthday);
        rowBmi = root.findViewById(R.id.row_bmi);
        rowWeight = root.findViewById(R.id.row_weight);
        txtBirthday = root.findViewById(R.id.txt_birthday);
        txtHeight = root.findViewById(R.id.txt_height);
        txtWeight = root.findViewById(R.id.txt_weight);
        txtWeightTarget = root.findViewById(R.id.txt_weight_target);
    }

    /**
     * Inflates activity_profile detached from any parent and casts its root to LinearLayout, so
     * that layout's top element must be a LinearLayout or the cast throws ClassCastException.
     */
    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return new ProfileBinding((LinearLayout) inflater.inflate(R.layout.activity_profile, null, false));
    }

    @NonNull @Override public View getRoot() { return root; }
}
