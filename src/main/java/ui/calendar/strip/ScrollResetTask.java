/*
 * A delayed task posted by CalendarScrollListener once scrolling stops. It selects the day at the
 * listener's centerPosition, then clears scrollLocked so that a later stop can schedule it again.
 */
package ui.calendar.strip;

public final class ScrollResetTask implements Runnable {
    public final CalendarScrollListener owner;

    public ScrollResetTask(CalendarScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        CalendarScrollListener scrollListener = owner;
        scrollListener.calendarView.adapter.selectDay(scrollListener.centerPosition);
        scrollListener.scrollLocked = false;
    }
}
