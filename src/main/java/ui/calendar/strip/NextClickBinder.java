package ui.calendar.strip;

import com.lannera.workoutupperbody.ui.lib.horizontalCalendar.HorizontalCalendarView;

public final class NextClickBinder implements Runnable {
    public final HorizontalCalendarView view;

    public NextClickBinder(HorizontalCalendarView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        HorizontalCalendarView view = this.view;
        view.swipeRight.setOnClickListener(view);
    }
}
