/*
 * Forwards each click on the attached view to the progress fragment's refresh, keeping no state of
 * its own.
 */
package app.ui.fragments;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {
    public final RunFragment host;

    public RefreshClickListener(RunFragment progressFragment) {
        host = progressFragment;
    }

    @Override
    public final void onClick(View view) {
        host.refresh();
    }
}
