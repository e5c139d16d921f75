/*
 * Displays body weight in kilograms or pounds, depending on the stored unit system.
 */
package app.ui.fragments;

import androidx.lifecycle.Observer;

import java.util.Locale;

import app.data.prefs.AppPreferences;

public final class WeightUnitObserver implements Observer {
    public final ProfileFragment2 fragment;

    public WeightUnitObserver(ProfileFragment2 profileFragment2) {
        this.fragment = profileFragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        ProfileFragment2 fragment = this.fragment;
        Float weight = (Float) obj;
        // Unit system 0 selects kilograms; any other value converts. Example: 70 kg × 2.20462 =
        // 154.32, shown as "154.3 lbs".
        if (AppPreferences.getInstance(fragment.getContext()).getUnitSystem() == 0) {
            fragment.binding.weightText.setText(String.format(Locale.getDefault(), "%.01f kg", weight));
        } else {
            // kilograms to pounds
            fragment.binding.weightText.setText(String.format(Locale.getDefault(), "%.01f lbs", Float.valueOf(weight.floatValue() * 2.20462F)));
        }
    }
}
