/*
 * Final step of the weight lookup built in SyncConsumer. It unboxes the weight that was found and
 * has the owning dialog display it with showWeight, so the value must be a non-null Float.
 */
package app.ui.dialog;

import io.reactivex.functions.Consumer;

public final class FloatConsumer implements Consumer {
    public final WeightDialogFragment2 owner;

    public FloatConsumer(WeightDialogFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        WeightDialogFragment2 weightDialogFragment2 = this.owner;
        float floatValue = ((Float) obj).floatValue();

        int unit = WeightDialogFragment2.UNIT_KG;
        weightDialogFragment2.showWeight(floatValue);
    }
}
