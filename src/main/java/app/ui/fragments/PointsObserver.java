/*
 * Shows each emitted Integer in countText. String concatenation turns the number into text, so 42
 * shows as "42" and a null emission shows as "null".
 */
package app.ui.fragments;

import androidx.lifecycle.Observer;

public final class PointsObserver implements Observer {
    public final TotalFragment owner;

    public PointsObserver(TotalFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        TotalFragment fragment = this.owner;
        fragment.binding.textDay3.setText("" + (Integer) obj);
    }
}
