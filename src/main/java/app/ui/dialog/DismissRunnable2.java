/*
 * Action that closes the weight dialog when run. dismissAllowingStateLoss avoids an exception if
 * the fragment's state is already saved.
 */
package app.ui.dialog;

import io.reactivex.functions.Action;

public final class DismissRunnable2 implements Action {
    public final WeightDialogFragment2 owner;

    public DismissRunnable2(WeightDialogFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.dismissAllowingStateLoss();
    }
}
