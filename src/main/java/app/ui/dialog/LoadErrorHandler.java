/*
 * Error handler for the per-day weight query in WeightDialogFragment2. It does not report the
 * error; it starts a second lookup for the same day index through LongToObservableFunction and
 * sends the result to FloatConsumer.
 */
package app.ui.dialog;

import ui.calendar.strip.CalendarDay;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class LoadErrorHandler implements io.reactivex.functions.Consumer {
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

        Disposable disposable = Single.just(dateItem.getDayIndex())
                .flatMap(new LongToObservableFunction(owner))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FloatConsumer(owner), Functions.ERROR_CONSUMER);


        // The new subscription is also added to the dialog's disposables.
        owner.disposables.add(disposable);
    }
}
