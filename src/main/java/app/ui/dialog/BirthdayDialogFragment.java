/*
 * Lets the user pick a birthday on a date picker. The stored birthday, a day count, is turned into
 * a calendar date to seed the picker. Each change the user makes is turned back into a day count
 * and kept in selectedDate. Cancel and save go through CloseClickListener and BirthdayOkListener,
 * and dismissal sends an empty "birthday_result" fragment result when hasResult is set.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import app.data.prefs.AppPreferences;
import app.ui.base.BaseDialogFragment;
import app.ui.binding.BirthdayDialogBinding;
import com.lannera.workoutupperbody.R;
import common.util.AppUtils;

import java.util.Calendar;

public class BirthdayDialogFragment extends BaseDialogFragment implements DatePicker.OnDateChangedListener {
    public BirthdayDialogBinding binding;
    public boolean hasResult = false;
    /**
     * Holds -1 until the picker first reports a change through onDateChanged.
     */
    public long selectedDate = -1;

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_birthday, viewGroup, false);
        // missingId follows each lookup, so the exception below names the first view the layout
        // lacks.
        int missingId = R.id.btn_cancel;
        AppCompatButton cancelButton = inflate.findViewById(R.id.btn_cancel);
        if (cancelButton != null) {
            missingId = R.id.btn_save;
            AppCompatButton saveButton = inflate.findViewById(R.id.btn_save);
            if (saveButton != null) {
                missingId = R.id.date_picker;
                DatePicker datePicker = inflate.findViewById(R.id.date_picker);
                if (datePicker != null) {
                    this.binding = new BirthdayDialogBinding((LinearLayout) inflate, cancelButton, saveButton, datePicker);
                    this.rootView = (LinearLayout) inflate;
                    // The birthday is stored as a day count since the epoch
                    long birthday = AppPreferences.getInstance(getContext()).getBirthday();
                    Calendar calendar = (Calendar) Calendar.getInstance().clone();
                    // 86400000 is the number of milliseconds in a day. Because birthday is a long,
                    // the product is computed as a long.
                    calendar.setTimeInMillis(86400000 * birthday);
                    // MONTH is zero-based, as DatePicker expects. Passing this makes onDateChanged
                    // the picker's listener.
                    this.binding.datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), this);
                    this.binding.btnCancel.setOnClickListener(new CloseClickListener(this));
                    this.binding.btnSave.setOnClickListener(new BirthdayOkListener(this));
                    return this.rootView;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Starts from the current time, so the present hour and minute stay in the calendar. Only
     * year, month and day are replaced before AppUtils.toEpochDay turns the date into a day count.
     */
    @Override
    public void onDateChanged(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.YEAR, year);
        instance.set(Calendar.MONTH, month);
        instance.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        this.selectedDate = AppUtils.toEpochDay(instance);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // The empty bundle only signals that the dialog closed with a result.
        if (this.hasResult) {
            Bundle bundle = new Bundle();
            getParentFragmentManager().setFragmentResult("birthday_result", bundle);
        }
    }
}
