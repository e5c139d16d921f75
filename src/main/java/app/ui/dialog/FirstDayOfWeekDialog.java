/*
 * Shows a wheel of three first-day choices, starting on the day passed in the "current" argument,
 * and reports the chosen day to the parent fragment manager when the dialog closes. onCreate reads
 * the argument, and onCreateView binds the views and maps the day to a wheel position. The picker
 * and button listeners share firstDay and changed with onDismiss, which posts a result only when
 * changed is true.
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

import app.ui.binding.PickerButtonsBinding;
import app.ui.base.BaseDialogFragment;

public class FirstDayOfWeekDialog extends BaseDialogFragment {
    public PickerButtonsBinding binding;
    /**
     * Holds Sunday, Monday and Saturday in wheel order; onCreateView fills it from string
     * resources.
     */
    public final String[] dayNames = new String[3];
    public int firstDay = 1;

    public boolean changed = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstDay = getArguments().getInt("current", 1);
        }
        showTitle = false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first_day_of_week_dialog, container, false);
        // missingId is moved forward before each lookup, so a missing view makes the exception
        // name the first id that was not found.
        int missingId = R.id.btn_cancel;
        AppCompatButton btnCancel = view.findViewById(R.id.btn_cancel);
        if (btnCancel != null) {
            missingId = R.id.btn_ok;
            AppCompatButton btnOk = view.findViewById(R.id.btn_ok);
            if (btnOk != null) {
                missingId = R.id.pk_number;
                NumberPicker pkNumber = view.findViewById(R.id.pk_number);
                if (pkNumber != null) {
                    missingId = R.id.tv_title;
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    if (tvTitle != null) {
                        binding = new PickerButtonsBinding((LinearLayout) view, btnCancel, btnOk, pkNumber, tvTitle);
                        dayNames[0] = getResources().getString(R.string.sunday);
                        dayNames[1] = getResources().getString(R.string.monday);
                        dayNames[2] = getResources().getString(R.string.saturday);

                        binding.pkNumber.setMinValue(0);
                        binding.pkNumber.setMaxValue(dayNames.length - 1);
                        binding.pkNumber.setDisplayedValues(dayNames);
                        binding.pkNumber.setWrapSelectorWheel(false);
                        // Maps the stored day to a wheel index: 1 gives 0 (Sunday), 2 gives 1
                        // (Monday), and any other value, such as 7, gives 2 (Saturday).
                        binding.pkNumber.setValue(firstDay == 1 ? 0 : firstDay == 2 ? 1 : 2);
                        binding.pkNumber.setOnValueChangedListener(new PickerValueChangeListener(this));

                        binding.btnCancel.setOnClickListener(new DismissWheelClickListener(this));
                        binding.btnOk.setOnClickListener(new FirstDaySaveClickListener(this));
                        rootView = binding.root;
                        return rootView;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // When changed is false no result is posted, so the parent keeps the day it already had;
        // otherwise firstDay goes out under "first_day_of_week".
        if (changed) {
            Bundle result = new Bundle();
            result.putInt("first_day_of_week", firstDay);
            getParentFragmentManager().setFragmentResult("first_day_of_week_result", result);
        }
    }
}
