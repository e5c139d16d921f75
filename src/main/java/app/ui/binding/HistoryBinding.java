/*
 * Views of the history screen (activity_history): the week's range, workout count, duration and
 * calories, the calendar that marks the workout days, and the session list.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.lannera.workoutupperbody.R;

public final class HistoryBinding implements ViewBinding {
    @NonNull public final View root;
    @NonNull public final TextView weekRange;
    @NonNull public final TextView workoutCount;
    @NonNull public final TextView duration;
    @NonNull public final TextView calories;
    @NonNull public final CalendarView calendarView;
    @NonNull public final RecyclerView list;

    /**
     * Looks each view up by id under root, which searches root and all its descendants. Root must
     * come from a layout holding all six ids, and the ids are resolved once here, so views added
     * later are not picked up.
     */
    public HistoryBinding(@NonNull View root) {
        this.root = root;
        weekRange = root.findViewById(R.id.txt_week_range);
        workoutCount = root.findViewById(R.id.txt_workout_count);
        duration = root.findViewById(R.id.txt_duration);
        calories = root.findViewById(R.id.txt_calories);
        calendarView = root.findViewById(R.id.calendar_view);
        list = root.findViewById(R.id.rv_list);
    }

    /**
     * Inflates activity_history with no parent and attachToRoot false, so the returned root is
     * detached and the caller attaches it, for example by passing getRoot() to setContentView.
     */
    @NonNull
    public static HistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return new HistoryBinding(inflater.inflate(R.layout.activity_history, null, false));
    }

    @NonNull @Override public View getRoot() { return root; }
}
