/*
 * Forwards each click on the rest panel's previous button to the run fragment's skipRun, which goes
 * back to the previous exercise; it keeps no state of its own.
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
        host.skipRun();
    }
}
