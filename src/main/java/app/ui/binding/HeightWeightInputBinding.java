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
    @NonNull public final AppCompatButton btnInputLeft;
    @NonNull public final AppCompatButton btnInputRight;
    @NonNull public final AppCompatEditText input;
    @NonNull public final AppCompatEditText input2;
    /**
     * exchangeView is the HeightUnitSwitchView and exchangeView2 the WeightUnitSwitchView. This
     * class does not fix which of input or input2 each one goes with.
     */
    @NonNull public final HeightUnitSwitchView exchangeView;
    @NonNull public final WeightUnitSwitchView exchangeView2;

    public HeightWeightInputBinding(@NonNull LinearLayout root, @NonNull AppCompatButton btnInputLeft,
                                    @NonNull AppCompatButton btnInputRight,
                                    @NonNull AppCompatEditText input,
                                    @NonNull AppCompatEditText input2,
                                    @NonNull HeightUnitSwitchView exchangeView,
                                    @NonNull WeightUnitSwitchView exchangeView2) {
        this.root = root; this.btnInputLeft = btnInputLeft; this.btnInputRight = btnInputRight;
        this.input = input; this.input2 = input2; this.exchangeView = exchangeView;
        this.exchangeView2 = exchangeView2;
    }

    @NonNull @Override public View getRoot() { return root; }
}
