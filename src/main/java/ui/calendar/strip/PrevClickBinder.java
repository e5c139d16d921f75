package ui.calendar.strip;

import com.lannera.workoutupperbody.ui.lib.horizontalCalendar.HorizontalCalendarView;

public final class PrevClickBinder implements Runnable {
    public final HorizontalCalendarView view;

    public PrevClickBinder(HorizontalCalendarView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        HorizontalCalendarView view = this.view;
        view.swipeLeft.setOnClickListener(view);
    }
}
