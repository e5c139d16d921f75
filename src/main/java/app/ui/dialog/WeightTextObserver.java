/*
 * Writes WeightDialogFragment2's weight into the input field with two decimals in the device
 * locale, e.g. 70.5 shows as "70.50", or as "70,50" where a comma is used.
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;

import java.util.Locale;

public final class WeightTextObserver implements Observer {
    public final WeightDialogFragment2 owner;

    public WeightTextObserver(WeightDialogFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        Float weight = (Float) o;

        owner.binding.input.setText(String.format(Locale.getDefault(), "%.02f", weight));
    }
}
