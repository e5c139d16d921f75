/*
 * Shows a height picker that works either in centimetres or in feet plus inches. onCreateView
 * looks up every required view, wraps them in a TimePickerDialogBinding, sets the picker ranges
 * and preselects the unit and value from AppPreferences. The stored height is kept in centimetres
 * and is converted to feet and inches when the saved unit type is not 0. Listener objects receive
 * this fragment so they can react to picker and button events. showCmPicker, showFeetPickers and
 * updateInchRange change which pickers are visible and how many inches are allowed. onDismiss
 * sends heightDefault and unitType to the parent fragment manager, but only once resultReady has
 * been set.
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
import app.ui.binding.TimePickerDialogBinding;
import common.util.AppUtils;

public class HeightDialogFragment extends BaseDialogFragment {

    /**
     * Null until onCreateView has built it, so showCmPicker, showFeetPickers and updateInchRange
     * must not run before the view exists.
     */
    public TimePickerDialogBinding binding;

    /**
     * Unit sent with the result under "unit_type"; 0 matches index 0 of the unit picker, which is
     * labelled with the centimetre string.
     */
    public int unitType = 0;

    /**
     * Gate for onDismiss: if the dialog is dismissed while this is still false, no fragment result
     * is sent and the parent sees nothing.
     */
    public boolean resultReady = false;
    /**
     * Height sent under "height_default"; it is an int, so no fractional centimetres travel with
     * the result.
     */
    public int heightDefault;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the inherited showTitle flag before any view exists; onCreateView sets it to
        // false again after building the binding.
        showTitle = false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the root must be a LinearLayout because it
        // is cast to one for the binding.
        View view = inflater.inflate(R.layout.dialog_setup_height, container, false);

        // i always holds the ID being looked up, so a null lookup makes the exception at the end
        // name that exact view. For example, a layout without nb_inch fails with the resource name
        // of R.id.nb_inch.
        int i = R.id.btn_cancel;
        AppCompatButton appCompatButton = view.findViewById(R.id.btn_cancel);

        if (appCompatButton != null) {
            i = R.id.btn_save;
            AppCompatButton appCompatButton2 = view.findViewById(R.id.btn_save);

            if (appCompatButton2 != null) {
                i = R.id.cl_number_picker;
                LinearLayout relativeLayout = view.findViewById(R.id.cl_number_picker);

                if (relativeLayout != null) {
                    i = R.id.nb_cm;
                    NumberPicker numberPicker = view.findViewById(R.id.nb_cm);

                    if (numberPicker != null) {
                        i = R.id.nb_feet;
                        NumberPicker numberPicker2 = view.findViewById(R.id.nb_feet);

                        if (numberPicker2 != null) {
                            i = R.id.nb_inch;
                            NumberPicker numberPicker3 = view.findViewById(R.id.nb_inch);

                            if (numberPicker3 != null) {
                                i = R.id.nb_unit;
                                NumberPicker numberPicker4 = view.findViewById(R.id.nb_unit);

                                if (numberPicker4 != null) {
                                    i = R.id.tv_divider;
                                    TextView textView = view.findViewById(R.id.tv_divider);

                                    if (textView != null) {
                                        i = R.id.tv_sub_title;
                                        TextView textView2 = view.findViewById(R.id.tv_sub_title);

                                        if (textView2 != null) {
                                            i = R.id.tv_title;
                                            TextView textView3 = view.findViewById(R.id.tv_title);

                                            if (textView3 != null) {
                                                // The rest of the class uses the binding fields by
                                                // role: pickerHours for centimetres, pickerMinutes
                                                // for feet, pickerSeconds for inches and pickerExtra
                                                // for the unit. txtLabel is shown only together with
                                                // the feet pickers.
                                                binding = new TimePickerDialogBinding(
                                                        (LinearLayout) view, appCompatButton,
                                                        appCompatButton2, relativeLayout,
                                                        numberPicker, numberPicker2,
                                                        numberPicker3, numberPicker4,
                                                        textView, textView2, textView3);

                                                rootView = view;
                                                showTitle = false;

                                                textView3.setText(getString(R.string.height));

                                                // Feet run 0 to 8 and inches 0 to 11 here;
                                                // updateInchRange narrows the inch range at the ends
                                                // of the feet range.
                                                binding.pickerMinutes.setMinValue(0);
                                                binding.pickerMinutes.setMaxValue(8);

                                                binding.pickerSeconds.setMinValue(0);
                                                binding.pickerSeconds.setMaxValue(11);

                                                // The centimetre picker covers whole values from 25
                                                // to 250.
                                                binding.pickerHours.setMinValue(25);
                                                binding.pickerHours.setMaxValue(250);

                                                // Two unit positions whose labels come from
                                                // heightUnits: index 0 is centimetres and index 1 is
                                                // feet.
                                                binding.pickerExtra.setMinValue(0);
                                                binding.pickerExtra.setMaxValue(1);

                                                String[] heightUnits = {getString(R.string.height_unit_cm), getString(R.string.height_unit_feet)};
                                                binding.pickerExtra.setDisplayedValues(heightUnits);

                                                // The saved unit type picks the starting layout; any
                                                // value other than 0 is treated as feet and inches.
                                                int unitType = AppPreferences.get(getContext()).getUnitType();

                                                // Height is stored as a float in centimetres and is
                                                // rounded to a whole centimetre before it is shown
                                                // in either unit.
                                                float heightCm = AppPreferences.get(getContext()).getHeight();

                                                if (unitType == 0) {
                                                    binding.pickerExtra.setValue(0);

                                                    showCmPicker();

                                                    // Rounds to the nearest whole centimetre; for
                                                    // example, a stored 172.6 shows as 173.
                                                    binding.pickerHours.setValue(Math.round(heightCm));
                                                } else {
                                                    // The conversion starts from the rounded centimetre
                                                    // value; index 0 of the result goes to the feet
                                                    // picker and index 1 to the inch picker.
                                                    int[] feetAndInches = AppUtils.cmToFeetInches(Math.round(heightCm));

                                                    binding.pickerExtra.setValue(1);

                                                    showFeetPickers();

                                                    binding.pickerMinutes.setValue(feetAndInches[0]);
                                                    binding.pickerSeconds.setValue(feetAndInches[1]);
                                                }

                                                // Each listener is handed this fragment so it can
                                                // reach the binding, the helper methods and the
                                                // result fields.
                                                binding.pickerMinutes.setOnValueChangedListener(new MinutePickerListener(this));
                                                binding.pickerExtra.setOnValueChangedListener(new HeightPickerListener(this));
                                                binding.btnRight.setOnClickListener(new HeightOkListener(this));
                                                binding.btnLeft.setOnClickListener(new HeightCancelListener(this));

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
        }

        // Reached only when one of the lookups above returned null; i then names the first view
        // that was missing.
        String missingId = "Missing required view with ID: ";
        throw new NullPointerException(missingId.concat(view.getResources().getResourceName(i)));
    }
    /**
     * Centimetre mode: hides the feet and inch pickers and their label, and shows the single
     * centimetre picker.
     */
    public final void showCmPicker() {
        binding.pickerMinutes.setVisibility(View.GONE);
        binding.pickerSeconds.setVisibility(View.GONE);
        binding.txtLabel.setVisibility(View.GONE);
        binding.pickerHours.setVisibility(View.VISIBLE);
    }

    /**
     * Feet-and-inches mode, the reverse of showCmPicker: shows feet, inches and the label, and
     * hides the centimetre picker.
     */
    public final void showFeetPickers() {
        binding.pickerMinutes.setVisibility(View.VISIBLE);
        binding.pickerSeconds.setVisibility(View.VISIBLE);
        binding.txtLabel.setVisibility(View.VISIBLE);
        binding.pickerHours.setVisibility(View.GONE);
    }

    /**
     * At 0 ft only 10 to 11 in are allowed, and at 8 ft only 0 to 2 in. The span therefore runs
     * from 0 ft 10 in (about 25.4 cm) to 8 ft 2 in (about 248.9 cm), close to the 25 to 250 cm
     * picker. Any other feet value allows 0 to 11 in.
     */
    public final void updateInchRange(int feet) {
        if (feet == 0) {
            binding.pickerSeconds.setMinValue(10);
            binding.pickerSeconds.setMaxValue(11);
        } else if (feet == 8) {
            binding.pickerSeconds.setMinValue(0);
            binding.pickerSeconds.setMaxValue(2);
        } else {
            binding.pickerSeconds.setMinValue(0);
            binding.pickerSeconds.setMaxValue(11);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super runs first so the dialog closes as usual whether or not a result follows.
        super.onDismiss(dialog);

        if (!resultReady) return;

        Bundle result = new Bundle();
        // "height_default", "unit_type" and the request key "height_result" must match what the
        // receiver registered for that key reads; renaming one breaks the hand-off.
        result.putInt("height_default", this.heightDefault);
        result.putInt("unit_type", this.unitType);
        getParentFragmentManager().setFragmentResult("height_result", result);
    }
}
