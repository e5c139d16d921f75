/*
 * Forwards each Boolean from a LiveData to RunFragment.setRotating; a null value throws when it is
 * unboxed.
 */
package app.ui.fragments;

import androidx.lifecycle.Observer;

public final class BooleanResultObserver implements Observer {
    public final RunFragment owner;

    public BooleanResultObserver(RunFragment runFragment) {
        this.owner = runFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        this.owner.setRotating(((Boolean) obj).booleanValue());
    }
}
