/*
 * Refreshes the BMI display in BmiFragment whenever the observed weight changes, but only while
 * the fragment is added.
 */
package app.ui.fragments;

import androidx.lifecycle.Observer;

public final class LoadObserver implements Observer {
    public final BmiFragment fragment;

    public LoadObserver(BmiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        Float weight = (Float) o;
        if (fragment.isAdded()) {
            fragment.updateBmiDisplay();
        }
    }
}
