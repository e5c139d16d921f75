/*
 * Edits the user's height and weight in one of two unit systems. onCreateView binds the layout and
 * shows the stored values, unchanged in unit 0 and converted for unit 1. Each unit switch reports
 * to onPositionChanged, which converts both fields, moves both switches to the same unit, stores
 * the unit and posts it to the activity-scoped SetupViewModel. When hasResult is set, dismissal
 * sends an empty "bmi_result" fragment result to the parent.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProvider;

import app.data.prefs.AppPreferences;
import app.ui.base.BaseDialogFragment;
import app.ui.binding.HeightWeightInputBinding;
import app.ui.viewmodel.SetupViewModel;
import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.customViews.HeightUnitSwitchView;
import com.lannera.workoutupperbody.ui.customViews.WeightUnitSwitchView;
import listener.IndexListener;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class BmiDialogFragment extends BaseDialogFragment implements IndexListener {
    /**
     * Up to two fraction digits, used for every weight and for heights in unit 1.
     */
    public static final DecimalFormat decimalFormat;
    /**
     * Whole numbers only, used for heights in unit 0.
     */
    public static final DecimalFormat integerFormat;
    /**
     * Built from the default locale, so the decimal separator in both formats follows the device
     * settings.
     */
    public static final DecimalFormatSymbols symbols;
    public HeightWeightInputBinding binding;
    /**
     * Gate for onDismiss: the "bmi_result" result is sent only when this is true.
     */
    public boolean hasResult = false;
    public SetupViewModel viewModel;
    /**
     * Current unit, 0 or 1, as loaded from preferences in onCreateView or last reported by a
     * switch.
     */
    public int unit;

    static {
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.getDefault());
        symbols = decimalFormatSymbols;
        decimalFormat = new DecimalFormat("#.##", decimalFormatSymbols);
        integerFormat = new DecimalFormat("#", decimalFormatSymbols);
    }

    public BmiDialogFragment() {
        this.showTitle = false;
    }

    /**
     * Called by both unit switches. The guard makes a report of the unit already in use do
     * nothing, so each real change converts the fields only once.
     */
    @Override
    public void onPositionChanged(int position) {
        if (position != this.unit) {
            this.unit = position;
            this.binding.swHeight.setTypeUnit(position);
            this.binding.swWeight.setTypeUnit(this.unit);
            int currentUnit = this.unit;
            float height = 165.0f;
            float weight;
            // Switching to unit 1 multiplies weight by 2.20462 and divides height by 30.48, with
            // 70 and 165 passed as fallbacks for the texts. Example: 165 becomes 5.41 and 70
            // becomes 154.32.
            if (currentUnit == 1) {
                weight = parseFloatOrDefault(this.binding.edtWeight.getText(), 70.0f) * 2.20462f;
                height = parseFloatOrDefault(this.binding.edtHeight.getText(), 165.0f) / 30.48f;
            } else {
                // Switching back to unit 0 uses 0 as the fallback and reverses both factors.
                // Example: 154.32 gives 69.998, shown as 70, and 5.41 gives 164.8968, which lies
                // in the window below, so 165 is used.
                weight = parseFloatOrDefault(this.binding.edtWeight.getText(), 0.0f) / 2.20462f;
                float heightCm = parseFloatOrDefault(this.binding.edtHeight.getText(), 0.0f) * 30.48f;
                // A value that lands near the default height after the round trip snaps back to it
                if (!(heightCm >= 164.89f) || !(heightCm <= 165.1f)) {
                    height = heightCm;
                }
            }
            // Heights use the integer format in unit 0 and two decimals in unit 1. Both round half
            // up once onCreateView has set the rounding mode.
            this.binding.edtHeight.setText((this.unit == 0 ? integerFormat : decimalFormat).format(height));
            this.binding.edtWeight.setText(decimalFormat.format(weight));
            // The new unit is saved, then posted with postValue to offset of the shared
            // SetupViewModel for that model's other observers.
            AppPreferences.getInstance(getContext()).setUnit(this.unit);
            SetupViewModel setupViewModel = this.viewModel;
            int newUnit = this.unit;
            setupViewModel.offset.postValue(newUnit);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The provider is keyed to the activity, so this dialog gets the same SetupViewModel
        // instance as anything else asking that activity for it.
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
        this.viewModel = (SetupViewModel) viewModelProvider.get(SetupViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_bmidialog, viewGroup, false);
        // missingId always holds the ID of the view being looked up, so the exception below names
        // the first one the layout lacks.
        int missingId = R.id.btn_cancel;
        AppCompatButton cancelButton = inflate.findViewById(R.id.btn_cancel);
        if (cancelButton != null) {
            missingId = R.id.btn_save;
            AppCompatButton saveButton = inflate.findViewById(R.id.btn_save);
            if (saveButton != null) {
                missingId = R.id.edt_height;
                AppCompatEditText heightText = inflate.findViewById(R.id.edt_height);
                if (heightText != null) {
                    missingId = R.id.edt_weight;
                    AppCompatEditText weightText = inflate.findViewById(R.id.edt_weight);
                    if (weightText != null) {
                        missingId = R.id.sw_height;
                        HeightUnitSwitchView heightUnitSwitchView = inflate.findViewById(R.id.sw_height);
                        if (heightUnitSwitchView != null) {
                            missingId = R.id.sw_weight;
                            WeightUnitSwitchView weightUnitSwitchView = inflate.findViewById(R.id.sw_weight);
                            if (weightUnitSwitchView != null) {
                                LinearLayout linearLayout = (LinearLayout) inflate;
                                this.binding = new HeightWeightInputBinding(linearLayout, cancelButton, saveButton, heightText, weightText, heightUnitSwitchView, weightUnitSwitchView);
                                this.rootView = linearLayout;
                                // The formats are static, so setting HALF_UP here changes them for
                                // every instance. Until a view is first created they use
                                // DecimalFormat's default HALF_EVEN.
                                decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                                integerFormat.setRoundingMode(RoundingMode.HALF_UP);
                                // Stored values are shown unchanged in unit 0 and converted for
                                // unit 1. Example: a stored height of 180 shows as 5.91 and a
                                // stored weight of 80 as 176.37.
                                int savedUnit = AppPreferences.getInstance(getContext()).getUnit();
                                this.unit = savedUnit;
                                if (savedUnit == 1) {
                                    this.binding.edtHeight.setText(decimalFormat.format(AppPreferences.getInstance(getContext()).getHeight() / 30.48f));
                                    this.binding.edtWeight.setText(decimalFormat.format(AppPreferences.getInstance(getContext()).getWeight() * 2.20462f));
                                } else {
                                    this.binding.edtHeight.setText(integerFormat.format(AppPreferences.getInstance(getContext()).getHeight()));
                                    this.binding.edtWeight.setText(decimalFormat.format(AppPreferences.getInstance(getContext()).getWeight()));
                                }
                                // Cancel dismisses through DismissClickListener, and save goes
                                // through HeightSaveClickListener.
                                this.binding.btnCancel.setOnClickListener(new DismissClickListener(this));
                                this.binding.btnSave.setOnClickListener(new HeightSaveClickListener(this));
                                // Both switches report to onPositionChanged, which keeps them on
                                // the same unit.
                                this.binding.swHeight.setListener(this);
                                this.binding.swWeight.setListener(this);
                                return linearLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the findViewById calls above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // The bundle carries no values; it only signals that the dialog ended with a result.
        if (this.hasResult) {
            Bundle bundle = new Bundle();
            getParentFragmentManager().setFragmentResult("bmi_result", bundle);
        }
    }
}
