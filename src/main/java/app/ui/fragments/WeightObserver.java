/*
 * Observes weight changes for WeightChartFragment and shows the current weight with one decimal,
 * in kilograms or pounds depending on the stored unit preference.
 */
package app.ui.fragments;

import androidx.lifecycle.Observer;

import app.data.prefs.AppPreferences;

import java.util.Locale;

public final class WeightObserver implements Observer {
    public final WeightChartFragment fragment;

    public WeightObserver(WeightChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        WeightChartFragment fragment = this.fragment;
        Float weight = (Float) o;
        // The displayed number is read from the fragment's weightViewModel, not from the observed
        // value; the change only triggers the refresh.
        AppPreferences prefs = AppPreferences.getInstance(fragment.getContext());
        // Unit 0 is kilograms, anything else is pounds
        if (prefs.getWeightUnit() == 0) {
            fragment.binding.unit.setText(String.format(Locale.getDefault(), "%.01f", fragment.weightViewModel.getThreshold()));
            fragment.binding.note.setText("kg");
        } else {
            // Converts kilograms to pounds, e.g. 70 kg gives 70 × 2.20462 = 154.32, shown as 154.3
            // using the default locale's decimal separator.
            fragment.binding.unit.setText(String.format(Locale.getDefault(), "%.01f", (fragment.weightViewModel.getThreshold()) * 2.20462F));
            fragment.binding.note.setText("lbs");
        }
    }
}
