/*
 * Displays height in centimetres or feet, depending on the stored unit system.
 */
package app.ui.fragments;

import androidx.lifecycle.Observer;

import java.util.Locale;

import app.data.prefs.AppPreferences;

public final class HeightUnitObserver implements Observer {
    public final ProfileFragment2 fragment;

    public HeightUnitObserver(ProfileFragment2 profileFragment2) {
        this.fragment = profileFragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        ProfileFragment2 fragment = this.fragment;
        Float height = (Float) obj;
        // Unit system 0 selects centimetres. Otherwise the result is decimal feet, not feet and
        // inches: 180 / 30.48 = 5.905, shown as "5.9 ft".
        if (AppPreferences.getInstance(fragment.getContext()).getUnitSystem() == 0) {
            fragment.binding.heightText.setText(String.format(Locale.getDefault(), "%.01f cm", height));
        } else {
            // centimetres to feet
            fragment.binding.heightText.setText(String.format(Locale.getDefault(), "%.01f ft", Float.valueOf(height.floatValue() / 30.48F)));
        }
    }
}
