/*
 * Error handler for the per-day weight query in WeightDialogFragment2. It does not report the
 * error; it starts a second lookup for the same day index through LongToObservableFunction and
 * sends the result to FloatConsumer.
 */
package app.ui.dialog;

import ui.calendar.strip.CalendarDay;

public final class LoadErrorHandler implements i.d.c0.e_2 {
    public final WeightDialogFragment2 owner;
    public final CalendarDay dateItem;

    public LoadErrorHandler(WeightDialogFragment2 owner, CalendarDay dateItem) {
        this.owner = owner;
        this.dateItem = dateItem;
    }

    @Override
    public final void accept(Object o) {
        WeightDialogFragment2 owner = this.owner;
        CalendarDay dateItem = this.dateItem;

        i.d.z.c_2 disposable = i.d.s.h(dateItem.getDayIndex())
                .g(new LongToObservableFunction(owner))
                .n(i.d.g0.a.c)
                .j(i.d.y.a.a.a())
                .l(new FloatConsumer(owner), i.d.d0.b.a.e);


        // The new subscription is also added to the dialog's disposables.
        owner.disposables.b(disposable);
    }
}
