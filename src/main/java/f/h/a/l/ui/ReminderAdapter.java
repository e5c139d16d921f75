/*
 * Lists reminders and lets each row edit its own reminder in place. The switch enables or disables
 * the reminder's alarm, the time text opens a 24-hour TimePickerDialog, the repeat area opens
 * RepeatDaysDialog and the delete button asks for confirmation. Each handler finds its reminder by
 * the holder's absolute adapter position in the shared reminders list, changes that object
 * directly and saves it through ExerciseRepository. Reminders flagged admin ignore the repeat and
 * delete actions.
 */
package f.h.a.l.ui;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workoutupperbody.R;

import app.data.model.Reminder;
import app.config.ExerciseRepository;
import app.ui.dialog.RepeatDaysDialog;

import java.util.ArrayList;

public class ReminderAdapter extends RecyclerView.Adapter {
    public final FragmentManager fragmentManager;
    /**
     * The list comes from the caller and is used as given, so edits made here change the caller's
     * Reminder objects and the list's order decides positions.
     */
    public final ArrayList<Reminder> reminders;

    public class ReminderHolder extends RecyclerView.ViewHolder implements View.OnClickListener, TimePickerDialog.OnTimeSetListener, CompoundButton.OnCheckedChangeListener {
        public static final int ZERO = 0;
        public final Context context;
        public final SwitchCompat enableSwitch;
        public final View deleteButton;
        public final TextView repeatText;
        public final TextView timeText;
        public final TextView titleText;

        public ReminderHolder(View view) {
            super(view);
            this.context = view.getContext();
            this.timeText = view.findViewById(R.id.txt_time);
            this.titleText = view.findViewById(R.id.txt_title);
            this.repeatText = view.findViewById(R.id.txt_repeat);
            TextView textView = view.findViewById(R.id.txt_repeat_title);
            View findViewById = view.findViewById(R.id.layout_repeat);
            this.enableSwitch = view.findViewById(R.id.sw_enable);
            this.deleteButton = view.findViewById(R.id.btn_delete);
            // Only the delete button, layout_repeat and the time text are wired to onClick here;
            // the switch gets its listener in onBindViewHolder.
            this.deleteButton.setOnClickListener(this);
            findViewById.setOnClickListener(this);
            this.timeText.setOnClickListener(this);
        }

        @Override // android.widget.CompoundButton.OnCheckedChangeListener
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The position is read when the event happens, not captured at bind time, so it
            // follows the holder's current row.
            Reminder reminder = (Reminder) ReminderAdapter.this.reminders.get(getAbsoluteAdapterPosition());
            if (isChecked) {
                reminder.scheduleAlarm(compoundButton.getContext());
            } else {
                reminder.cancelAlarm(compoundButton.getContext());
            }
            // enabled is set after the alarm is scheduled or cancelled and before the save, so the
            // stored reminder matches the switch.
            reminder.enabled = isChecked;
            ExerciseRepository.getInstance(this.context).saveReminders(reminder).subscribe();
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            if (getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Reminder reminder = (Reminder) ReminderAdapter.this.reminders.get(getAbsoluteAdapterPosition());
            int id = view.getId();
            // The time text falls through to the picker at the end. The three repeat ids open
            // RepeatDaysDialog and the delete id opens the confirmation dialog, both only for
            // reminders that are not admin. Any other id does nothing.
            if (id != R.id.txt_time) {
                if (id == R.id.layout_repeat || id == R.id.txt_repeat_title || id == R.id.txt_repeat) {
                    if (!reminder.admin) {
                        new RepeatDaysDialog(reminder).show(ReminderAdapter.this.fragmentManager, (String) null);
                        return;
                    }
                    return;
                } else if (id == R.id.btn_delete && !reminder.admin) {
                    // Cancel uses the shared DismissClickListener; OK runs DeleteReminderListener
                    // with this holder and the reminder, which passes the reminder to the DAO's
                    // delete.
                    new AlertDialog.Builder(view.getContext()).setTitle(view.getResources().getString(R.string.tips)).setMessage(view.getContext().getResources().getString(R.string.confirm_delete)).setNegativeButton(view.getContext().getResources().getString(R.string.cancel), DismissClickListener.INSTANCE).setPositiveButton(view.getResources().getString(R.string.ok), new DeleteReminderListener(this, reminder)).create().show();
                    return;
                } else {
                    return;
                }
            }
            // The picker starts at the reminder's stored hours and minutes, and the final true
            // selects 24-hour mode; this holder receives the result in onTimeSet.
            new TimePickerDialog(view.getContext(), this, reminder.hours, reminder.minutes, true).show();
        }

        @Override // android.app.TimePickerDialog.OnTimeSetListener
        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
            Reminder reminder = (Reminder) ReminderAdapter.this.reminders.get(getAbsoluteAdapterPosition());
            // The new time is written into the reminder and its alarm moved to it, for an enabled
            // reminder only, before the reminder is saved.
            reminder.hours = hourOfDay;
            reminder.minutes = minute;
            reminder.cancelAlarm(timePicker.getContext());
            if (reminder.enabled) reminder.scheduleAlarm(timePicker.getContext());
            ExerciseRepository.getInstance(this.context).saveReminders(reminder).subscribe();
        }
    }

    public ReminderAdapter(FragmentManager fragmentManager, ArrayList<Reminder> reminders) {
        this.fragmentManager = fragmentManager;
        this.reminders = reminders;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.reminders.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ReminderHolder reminderHolder = (ReminderHolder) viewHolder;
        Reminder reminder = this.reminders.get(position);
        // %02d pads both parts, so 7 hours and 5 minutes show as 07:05.
        reminderHolder.timeText.setText(String.format("%02d:%02d", Integer.valueOf(reminder.hours), Integer.valueOf(reminder.minutes)));
        // Built-in reminders show their title and cannot be deleted or have their repeat days edited
        if (reminder.admin) {
            // INVISIBLE keeps the title's space in rows that are not admin.
            reminderHolder.deleteButton.setVisibility(View.GONE);
            reminderHolder.titleText.setVisibility(View.VISIBLE);
            reminderHolder.titleText.setText(reminder.title);
            reminderHolder.repeatText.setText(reminder.getRepeatDaysText(reminderHolder.repeatText.getContext()));
        } else {
            reminderHolder.titleText.setVisibility(View.INVISIBLE);
            reminderHolder.deleteButton.setVisibility(View.VISIBLE);
            String repeatDaysText = reminder.getRepeatDaysText(reminderHolder.repeatText.getContext());
            SpannableString spannableString = new SpannableString(repeatDaysText);
            // The underline spans the whole text, from 0 to its length; only editable reminders
            // get underlined repeat text.
            spannableString.setSpan(new UnderlineSpan(), 0, repeatDaysText.length(), 0);
            reminderHolder.repeatText.setText(spannableString);
        }
        // The listener is cleared before setChecked and attached after it, so on every bind
        // setting the state does not call onCheckedChanged.
        reminderHolder.enableSwitch.setOnCheckedChangeListener(null);
        reminderHolder.enableSwitch.setChecked(reminder.enabled);
        reminderHolder.enableSwitch.setOnCheckedChangeListener(reminderHolder);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ReminderHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.reminder_row_item, viewGroup, false));
    }
}
