/*
 * When the observed height changes, refreshes both the BMI and height displays of BmiFragment, and
 * skips both while the fragment is not added.
 */
package app.ui.fragments;

import androidx.lifecycle.Observer;

public final class RefreshObserver implements Observer {
    public final BmiFragment fragment;

    public RefreshObserver(BmiFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        Float height = (Float) o;
        if (fragment.isAdded()) {
            fragment.updateBmiDisplay();
            fragment.updateHeightDisplay();
        }
    }
}
