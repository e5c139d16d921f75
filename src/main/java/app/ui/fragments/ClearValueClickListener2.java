/*
 * On click, clears the activity view model's selectedItem by setting it to null, which its
 * observers then receive as the new value.
 */
package app.ui.fragments;

import android.view.View;

public final class ClearValueClickListener2 implements View.OnClickListener {
    public final RunFragment owner;

    public ClearValueClickListener2(RunFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.activityViewModel.selectedItem.setValue(null);
    }
}
