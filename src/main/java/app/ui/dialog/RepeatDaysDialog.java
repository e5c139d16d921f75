/*
 * Lets the user pick which weekdays a reminder repeats on, either for a new reminder at a given
 * hour and minute or for an existing one. The seven-element days array is the shared state.
 * onCreateView copies it into the checkboxes, and onCheckedChanged writes each toggle back. The
 * buttons go to ReminderSaveClickListener and ReminderDismissClickListener, which both receive
 * this dialog.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.data.room.AppDatabase;

import app.data.model.Reminder;
import app.ui.base.BaseDialogFragment;

/**
 * RepeatDaysDialog allows the user to select the days of the week for repeating a reminder.
 * Supports both creating a new reminder and editing an existing one.
 */
public class RepeatDaysDialog extends BaseDialogFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Index 0 is Sunday and 6 is Saturday, matching the checkbox order.
     */
    public final boolean[] days;
    public Reminder reminder;
    /**
     * Set only by the new-reminder constructor; when editing, hour and minute stay 0.
     */
    public int hour;
    public int minute;
    public boolean editing = false;

    /**
     * Constructs a RepeatDaysDialog for creating a new reminder.
     * @param hour the selected hour
     * @param minute the selected minute
     */
    public RepeatDaysDialog(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
        showTitle = false;
        // A new reminder starts with every day selected.
        days = new boolean[]{true, true, true, true, true, true, true};
        editing = false;
    }

    /**
     * Constructs a RepeatDaysDialog for editing an existing reminder.
     * @param reminder the reminder to edit
     */
    public RepeatDaysDialog(Reminder reminder) {
        this.reminder = reminder;
        showTitle = false;
        // The reminder's own array is used, not a copy, so every toggle changes
        // reminder.repeatDays at once, before any button is pressed.
        days = reminder.repeatDays;
        editing = true;
    }

    /**
     * Used by Android to recreate the dialog; onCreate takes the time, the days and the edited
     * reminder back from the state onSaveInstanceState kept.
     */
    public RepeatDaysDialog() {
        showTitle = false;
        days = new boolean[7];
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            hour = savedInstanceState.getInt("hour");
            minute = savedInstanceState.getInt("minute");
            editing = savedInstanceState.getBoolean("editing");
            System.arraycopy(savedInstanceState.getBooleanArray("days"), 0, days, 0, 7);
            if (editing) {
                reminder = AppDatabase.getInstance(requireContext()).getReminderDao().findById(savedInstanceState.getInt("id"));
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("hour", hour);
        outState.putInt("minute", minute);
        outState.putBoolean("editing", editing);
        outState.putBooleanArray("days", days);
        if (editing) {
            outState.putInt("id", reminder.id);
        }
    }

    /**
     * Handles day checkbox state changes.
     */
    @Override
    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        // Any other checkbox id is ignored; for example, unchecking cb_wed sets days[3] to false.
        int id = checkBox.getId();
        // Repeat days dialog: S M T W T F S
        if (id == R.id.cb_sun) days[0] = isChecked;
        else if (id == R.id.cb_mon) days[1] = isChecked;
        else if (id == R.id.cb_tue) days[2] = isChecked;
        else if (id == R.id.cb_wed) days[3] = isChecked;
        else if (id == R.id.cb_thu) days[4] = isChecked;
        else if (id == R.id.cb_fri) days[5] = isChecked;
        else if (id == R.id.cb_sat) days[6] = isChecked;
    }

    /**
     * Inflates the dialog layout and sets up listeners.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every cb_ id and both button ids must exist in this layout; otherwise findViewById
        // returns null and the chained call throws NullPointerException. Checkbox states are set
        // before the listeners are attached, so loading the days does not run onCheckedChanged.
        rootView = inflater.inflate(R.layout.dialog_repeat_reminder, container, false);
        ((CheckBox) rootView.findViewById(R.id.cb_sun)).setChecked(days[0]);
        ((CheckBox) rootView.findViewById(R.id.cb_mon)).setChecked(days[1]);
        ((CheckBox) rootView.findViewById(R.id.cb_tue)).setChecked(days[2]);
        ((CheckBox) rootView.findViewById(R.id.cb_wed)).setChecked(days[3]);
        ((CheckBox) rootView.findViewById(R.id.cb_thu)).setChecked(days[4]);
        ((CheckBox) rootView.findViewById(R.id.cb_fri)).setChecked(days[5]);
        ((CheckBox) rootView.findViewById(R.id.cb_sat)).setChecked(days[6]);

        ((CheckBox) rootView.findViewById(R.id.cb_sun)).setOnCheckedChangeListener(this);
        ((CheckBox) rootView.findViewById(R.id.cb_mon)).setOnCheckedChangeListener(this);
        ((CheckBox) rootView.findViewById(R.id.cb_tue)).setOnCheckedChangeListener(this);
        ((CheckBox) rootView.findViewById(R.id.cb_wed)).setOnCheckedChangeListener(this);
        ((CheckBox) rootView.findViewById(R.id.cb_thu)).setOnCheckedChangeListener(this);
        ((CheckBox) rootView.findViewById(R.id.cb_fri)).setOnCheckedChangeListener(this);
        ((CheckBox) rootView.findViewById(R.id.cb_sat)).setOnCheckedChangeListener(this);

        rootView.findViewById(R.id.btn_cancel).setOnClickListener(new ReminderDismissClickListener(this));
        rootView.findViewById(R.id.btn_ok).setOnClickListener(new ReminderSaveClickListener(this));
        return rootView;
    }
}
