package ui.calendar.strip;

public interface DayClickListener {
    void onDaySelected(CalendarDay day, int position);

    void onDayRefresh(CalendarDay day);
}
