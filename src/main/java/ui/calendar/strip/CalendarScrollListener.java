/*
 * Follows which days are visible as the strip scrolls. It updates the view's centre day, selects
 * that day once scrolling has stayed idle for 500 ms, and starts a background load of earlier days
 * when the start of the list comes near. It shares state with HorizontalCalendarView through that
 * view's public fields, and with ScrollResetTask, which reads centerPosition and clears
 * scrollLocked.
 */
package ui.calendar.strip;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workoutupperbody.ui.lib.horizontalCalendar.HorizontalCalendarView;

import common.util.AppUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CalendarScrollListener extends RecyclerView.OnScrollListener {
    public final HorizontalCalendarView calendarView;
    public int lastVisible;
    public int firstVisible;
    public int centerPosition;
    public boolean scrollLocked;

    public CalendarScrollListener(HorizontalCalendarView calendarView) {
        this.calendarView = calendarView;

        // Until the first scroll, nine days starting at startPosition are assumed to be visible,
        // with the centre four days after the first.
        int initial = calendarView.startPosition;

        lastVisible = initial + 8;
        firstVisible = initial;
        centerPosition = initial + 4;
        scrollLocked = false;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // scrollLocked allows only one pending reset task at a time. Further idle events within
        // the 500 ms are ignored until ScrollResetTask clears the flag.
        if (!scrollLocked && newState == RecyclerView.SCROLL_STATE_IDLE) {
            scrollLocked = true;
            recyclerView.postDelayed(new ScrollResetTask(this), 500);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        calendarView.layoutManager.getItemCount();
        lastVisible = calendarView.layoutManager.findLastVisibleItemPosition();
        firstVisible = calendarView.layoutManager.findFirstVisibleItemPosition();
        // This is half the visible span, rounded down: first 10 and last 18 give 4.
        calendarView.halfVisibleCount = (int) Math.floor(Math.abs(lastVisible - firstVisible) / 2f);

        int edgeVisible;
        if (dx > 0) {
            // Forward scrolls measure the centre from the first visible item and backward scrolls
            // from the last. With 10 to 18 visible both give 14, but with 10 to 17 visible forward
            // gives 13 and backward gives 14.
            centerPosition = firstVisible + calendarView.halfVisibleCount;
            // setCenterDay is called only when the centre day actually changes, not on every
            // scroll event.
            if (!calendarView.days.get(centerPosition).equals(calendarView.centerDay)) {
                calendarView.setCenterDay(calendarView.days.get(centerPosition));
            }

            calendarView.layoutManager.findLastVisibleItemPosition();
            // edgeVisible is the first visible position on forward scrolls and the last visible
            // position on backward ones.
            edgeVisible = calendarView.layoutManager.findFirstVisibleItemPosition();

        } else {
            centerPosition = lastVisible - calendarView.halfVisibleCount;
            if (!calendarView.days.get(centerPosition).equals(calendarView.centerDay)) {
                calendarView.setCenterDay(calendarView.days.get(centerPosition));
            }
            edgeVisible = calendarView.layoutManager.findLastVisibleItemPosition();
            calendarView.layoutManager.findFirstVisibleItemPosition();
        }

        // load earlier days near the start of the list, back to 2017-01-01 (epoch day 17167)
        if (!calendarView.loading) {
            // A load starts when edgeVisible is 50 or less and the earliest day is after epoch day
            // 17167. For example, an edgeVisible of 30 qualifies while 60 does not.
            if ((edgeVisible - 50) <= 0 && AppUtils.getEpochDay(calendarView.days.get(0).calendar) > 17167L) {
                // loading is set before subscribing so that scroll events during the load cannot
                // start a second one. DaysAddedConsumer clears it again.
                calendarView.loading = true;
                // The calendar of the earliest loaded day is passed to DaysRangeFunction, and its
                // result goes to DaysAddedConsumer, which prepends it.
                Disposable disposable = Flowable.just(calendarView.days.get(0).calendar)
                        .subscribeOn(Schedulers.io())
                        .flatMap(DaysRangeFunction.instance, false, Flowable.bufferSize(), Flowable.bufferSize())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DaysAddedConsumer(calendarView));
                // The subscription is kept in calendarView.disposables.
                calendarView.disposables.add(disposable);
            }
        }
    }
}
