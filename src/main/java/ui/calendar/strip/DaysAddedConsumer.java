/*
 * Receives a batch of earlier days from the background load and puts them at the front of the
 * calendar's day list. It then tells the adapter about the inserted range and clears the loading
 * flag.
 */
package ui.calendar.strip;

import com.lannera.workoutupperbody.ui.lib.horizontalCalendar.HorizontalCalendarView;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class DaysAddedConsumer implements Consumer {
    public final HorizontalCalendarView view;

    public DaysAddedConsumer(HorizontalCalendarView view) {
        this.view = view;
    }

    @Override
    public final void accept(Object o) {
        HorizontalCalendarView view = this.view;
        List list = (List) o;
        Objects.requireNonNull(view);
        int size = list.size();
        // prepend the loaded days in chronological order
        Collections.reverse(list);
        // Reversing, appending and reversing back prepends the batch in place. For example, days
        // [D, E] with batch [A, B, C] become [A, B, C, D, E], while the batch list itself is left
        // reversed.
        Collections.reverse(view.days);
        view.days.addAll(list);
        Collections.reverse(view.days);
        view.adapter.notifyItemRangeInserted(0, size);
        // Clearing loading allows CalendarScrollListener to start the next load.
        view.loading = false;
    }
}
