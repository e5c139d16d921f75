/*
 * Lets the user pick a body weight or a target weight with three NumberPickers: whole units, one
 * decimal digit and a kilogram/pound switch. newInstance stores the mode in the arguments, and
 * onCreate turns it into isTarget. onCreateView loads the matching stored weight, which is kept in
 * kilograms, and shows it in the saved unit. WeightSaveClickListener reads getWeightValue and
 * fills weightDefault, unitType and resultReady. onDismiss then passes that result to the parent
 * fragment manager under "weight_result".
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.lannera.workoutupperbody.R;

import app.data.prefs.AppPreferences;
import app.ui.base.BaseDialogFragment;
import app.ui.binding.RepsPickerDialogBinding;
import common.util.AppUtils;

public class WeightDialogFragment extends BaseDialogFragment {

    /**
     * Null until onCreateView finishes; getWeightValue and the listeners depend on it being set.
     */
    public RepsPickerDialogBinding binding;

    /**
     * Chosen weight in kilograms, filled by the save listener and sent with the result.
     */
    public float weightDefault = 0;
    public boolean resultReady = false;
    /**
     * True when the target weight is being edited; it decides which stored weight is loaded here
     * and which one the save listener writes.
     */
    public boolean isTarget = false;

    /**
     * Picker index of the chosen unit, 0 for kilograms and 1 for pounds, sent under "unit_type".
     */
    public int unitType = 0;

    /**
     * Passing true edits the target weight and false the current weight; the flag lives in the
     * fragment arguments, so it survives recreation.
     */
    public static WeightDialogFragment newInstance(boolean w) {
        WeightDialogFragment f = new WeightDialogFragment();

        Bundle args = new Bundle();
        args.putBoolean("weight_type", w);
        f.setArguments(args);

        return f;
    }

    @Override  // androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        showTitle = false;

        // Without arguments, such as when the plain constructor is used, the dialog edits the
        // current weight.
        if (getArguments() != null)
            isTarget = getArguments().getBoolean("weight_type", false);
    }

    @Override  // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflate the dialog layout
        View view = layoutInflater.inflate(R.layout.dialog_setup_weight, viewGroup, false);

        // i tracks the ID being looked up, so a missing view makes the exception at the end name
        // exactly that ID.
        int i = R.id.btn_cancel;
        AppCompatButton appCompatButton = view.findViewById(R.id.btn_cancel);

        if (appCompatButton != null) {
            i = R.id.btn_save;
            AppCompatButton appCompatButton2 = view.findViewById(R.id.btn_save);

            if (appCompatButton2 != null) {
                i = R.id.cl_number_picker;
                LinearLayout relativeLayout = view.findViewById(R.id.cl_number_picker);

                if (relativeLayout != null) {
                    i = R.id.nb_unit;
                    NumberPicker numberPicker = view.findViewById(R.id.nb_unit);

                    if (numberPicker != null) {
                        i = R.id.nb_weight_decimal;
                        NumberPicker numberPicker2 = view.findViewById(R.id.nb_weight_decimal);

                        if (numberPicker2 != null) {
                            i = R.id.nb_weight_integer;
                            NumberPicker numberPicker3 = view.findViewById(R.id.nb_weight_integer);

                            if (numberPicker3 != null) {
                                i = R.id.tv_divider;
                                TextView textView = view.findViewById(R.id.tv_divider);

                                if (textView != null) {
                                    i = R.id.tv_sub_title;
                                    TextView textView2 = view.findViewById(R.id.tv_sub_title);

                                    if (textView2 != null) {
                                        i = R.id.tv_title;
                                        TextView textView3 = view.findViewById(R.id.tv_title);

                                        if (textView3 != null) {
                                            // In the rest of the class, pickerOne is the unit
                                            // switch, pickerTwo the decimal digit and pickerThree
                                            // the whole number.
                                            binding = new RepsPickerDialogBinding(
                                                    (LinearLayout) view, appCompatButton,
                                                    appCompatButton2, relativeLayout,
                                                    numberPicker, numberPicker2,
                                                    numberPicker3, textView,
                                                    textView2, textView3);

                                            rootView = view;

                                            textView3.setText(getString(R.string.weight));

                                            // One decimal digit, 0 to 9, so weights are chosen to
                                            // a tenth.
                                            binding.pickerTwo.setMinValue(0);
                                            binding.pickerTwo.setMaxValue(9);

                                            binding.pickerOne.setMinValue(0);
                                            binding.pickerOne.setMaxValue(1);

                                            String[] medSystem = {getString(R.string.weight_unit_kg), getString(R.string.weight_unit_lbs)};
                                            binding.pickerOne.setDisplayedValues(medSystem);

                                            // The saved unit type decides the starting unit; any
                                            // value other than 0 shows pounds.
                                            int medType = AppPreferences.get(getContext()).getUnitType();

                                            float weightKg;

                                            if (isTarget)
                                                weightKg = AppPreferences.get(getContext()).getWeightTarget();
                                            else
                                                weightKg = AppPreferences.get(getContext()).getWeight();

                                            // Kilogram mode uses a whole-number range of 15 to
                                            // 300.
                                            if (medType == 0) {
                                                binding.pickerThree.setMinValue(15);
                                                binding.pickerThree.setMaxValue(300);

                                                binding.pickerThree.setValue(AppUtils.getIntegerPart(weightKg));
                                                binding.pickerTwo.setValue(AppUtils.getDecimalDigit(weightKg));
                                                binding.pickerOne.setValue(0);
                                            } else {
                                                // The pound range of 33 to 663 is close to 15 to 300
                                                // kg times 2.20462, which is about 33.1 to 661.4.
                                                binding.pickerThree.setMinValue(33);
                                                binding.pickerThree.setMaxValue(663);

                                                // The stored weight is always in kilograms and is
                                                // converted only for display; for example, 70 kg
                                                // shows as about 154.3 lb.
                                                float weightPounds = weightKg * 2.20462f;
                                                binding.pickerThree.setValue(AppUtils.getIntegerPart(weightPounds));
                                                binding.pickerTwo.setValue(AppUtils.getDecimalDigit(weightPounds));
                                                binding.pickerOne.setValue(1);
                                            }

                                            binding.pickerOne.setOnValueChangedListener(new WeightUnitPickerListener(this));
                                            binding.btnOk.setOnClickListener(new WeightSaveClickListener(this));
                                            binding.btnCancel.setOnClickListener(new RestSetDismissClickListener(this));

                                            return rootView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = "Missing required view with ID: ";
        throw new NullPointerException(missingId.concat(view.getResources().getResourceName(i)));
    }

    /**
     * Joins the two picker values as text and parses them: whole part 72 and digit 5 give "72.5",
     * which is 72.5f. The decimal picker holds a single digit, so the string is always a plain
     * decimal. The result is in whatever unit pickerOne currently shows.
     */
    public float getWeightValue() {
        String dec = binding.pickerTwo.getValue() + "";
        String interger = binding.pickerThree.getValue() + "";

        return Float.parseFloat(interger + "." + dec);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Nothing is sent unless the save listener set resultReady; an out-of-range weight
        // dismisses the dialog without a "weight_result".
        if (resultReady) {
            Bundle result = new Bundle();
            // "weight_default" and "unit_type" must match the keys read by whoever registered for
            // "weight_result".
            result.putFloat("weight_default", this.weightDefault);
            result.putInt("unit_type", this.unitType);

            getParentFragmentManager().setFragmentResult("weight_result", result);
        }
    }
}
