/*
 * Collects the views of a form with two text fields, a height unit switch, a weight unit switch
 * and two buttons in a LinearLayout. Converting between units and reading the typed numbers happen
 * outside this class, and the binding only hands out the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.lannera.workoutupperbody.ui.customViews.HeightUnitSwitchView;
import com.lannera.workoutupperbody.ui.customViews.WeightUnitSwitchView;

/** EditText + height/weight switches + buttons */
public final class HeightWeightInputBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final AppCompatButton btnCancel;
    @NonNull public final AppCompatButton btnSave;
    @NonNull public final AppCompatEditText edtHeight;
    @NonNull public final AppCompatEditText edtWeight;
    /**
     * swHeight is the HeightUnitSwitchView and swWeight the WeightUnitSwitchView. This
     * class does not fix which of edtHeight or edtWeight each one goes with.
     */
    @NonNull public final HeightUnitSwitchView swHeight;
    @NonNull public final WeightUnitSwitchView swWeight;

    public HeightWeightInputBinding(@NonNull LinearLayout root, @NonNull AppCompatButton btnInputLeft,
                                    @NonNull AppCompatButton btnInputRight,
                                    @NonNull AppCompatEditText input,
                                    @NonNull AppCompatEditText input2,
                                    @NonNull HeightUnitSwitchView exchangeView,
                                    @NonNull WeightUnitSwitchView exchangeView2) {
        this.root = root; this.btnCancel = btnInputLeft; this.btnSave = btnInputRight;
        this.edtHeight = input; this.edtWeight = input2; this.swHeight = exchangeView;
        this.swWeight = exchangeView2;
    }

    @NonNull @Override public View getRoot() { return root; }
}
