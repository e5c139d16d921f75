/*
 * Lets the user pick a number of days per week, from 1 to 7, on a number picker. The starting
 * count comes from the "current" argument. Small listener classes write back into currentDays and
 * daysSaved as the user works the dialog. Saving stores the count in preferences and sets
 * daysSaved, and onDismiss reports the count to the parent fragment manager only when that flag is
 * set.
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
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.binding.PickerDialogBinding;
import app.ui.base.BaseDialogFragment;

import com.lannera.workoutupperbody.R;

public class WeeklyDialogFragment extends BaseDialogFragment {

    /**
     * Chosen days per week, kept in 1..7; the picker index is always this value minus one.
     */
    public int currentDays = 3;
    /**
     * Picker labels where index i shows i + 1, which gives the picker its range of 0..6.
     */
    public final String[] dayLabels = {"1", "2", "3", "4", "5", "6", "7"};
    public PickerDialogBinding binding;
    /**
     * Set only by WeeklySaveListener, so onDismiss can tell a save apart from a cancel or an
     * outside tap.
     */
    public boolean daysSaved = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws if the dialog was created without arguments; a missing "current"
        // key falls back to 3 days.
        Bundle extras = requireArguments();
        currentDays = extras.getInt("current", 3);
        showTitle = false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_weekly_dialog, container, false);

        // id is reassigned before each lookup so the exception at the end names the view that was
        // not found.
        int id = R.id.btn_cancel;
        AppCompatButton cancelButton = rootView.findViewById(id);
        if (cancelButton != null) {
            id = R.id.btn_ok;
            AppCompatButton okButton = rootView.findViewById(id);
            if (okButton != null) {
                id = R.id.pk_number;
                NumberPicker picker = rootView.findViewById(id);
                if (picker != null) {
                    id = R.id.tv_title;
                    TextView title = rootView.findViewById(id);
                    if (title != null) {
                        id = R.id.txt_day;
                        AppCompatTextView days = rootView.findViewById(id);
                        if (days != null) {
                            final LinearLayout root = (LinearLayout) rootView;
                            @NonNull PickerDialogBinding weeklyDialogFragmentBinding =
                                    new PickerDialogBinding(root, cancelButton, okButton, picker, title, days);

                            binding = weeklyDialogFragmentBinding;
                            this.rootView = root;

                            // The singular label is used only for exactly one day;
                            // WeeklyValueChangeListener applies the same rule when the picker
                            // moves.
                            if (currentDays > 1) {
                                days.setText(getResources().getString(R.string.days));
                            } else {
                                days.setText(getResources().getString(R.string.day));
                            }

                            binding.pkNumber.setMinValue(0);
                            binding.pkNumber.setMaxValue(dayLabels.length - 1);
                            binding.pkNumber.setDisplayedValues(dayLabels);
                            // With wrapping off, scrolling past 7 stops there instead of jumping
                            // back to 1.
                            binding.pkNumber.setWrapSelectorWheel(false);
                            // Turns the day count into an index, e.g. 3 days selects index 2,
                            // which is labelled "3".
                            binding.pkNumber.setValue(currentDays - 1);
                            binding.pkNumber.setOnValueChangedListener(new WeeklyValueChangeListener(this));
                            binding.btnCancel.setOnClickListener(new WeeklyCancelListener(this));
                            binding.btnOk.setOnClickListener(new WeeklySaveListener(this));

                            return this.rootView;
                        }
                    }
                }
            }
        }

        // The layout lacks one of the views this dialog needs
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);

        // WeeklySaveListener has already written the count to preferences; here it is only handed
        // to the parent as a fragment result under "number_days_weekly".
        if (daysSaved) {
            final int currentDaysRef = currentDays;

            Bundle bundle = new Bundle();
            bundle.putInt("number_days_of_weekly", currentDaysRef);
            getParentFragmentManager().setFragmentResult("number_days_weekly", bundle);
        }
    }
}
