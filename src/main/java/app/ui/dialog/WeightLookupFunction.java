/*
 * Maps a day index to the weight that WeightDialogFragment2.weightForDate finds for it; the
 * database lookup runs on whatever thread calls apply.
 */
package app.ui.dialog;

import io.reactivex.Single;

public final class WeightLookupFunction implements io.reactivex.functions.Function {
    public final WeightDialogFragment2 owner;

    public WeightLookupFunction(WeightDialogFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object o) {
        WeightDialogFragment2 owner = this.owner;
        long it = (long) (Long) o;

        return Single.just(owner.weightForDate(it));
    }
}
