/*
 * Maps a day index to the weight that WeightDialogFragment2.weightForDate finds for it; the
 * database lookup runs on whatever thread calls apply.
 */
package app.ui.dialog;

public final class WeightLookupFunction implements i.d.c0.f_2 {
    public final WeightDialogFragment2 owner;

    public WeightLookupFunction(WeightDialogFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object o) {
        WeightDialogFragment2 owner = this.owner;
        long it = (long) (Long) o;

        return i.d.s.h(owner.weightForDate(it));
    }
}
