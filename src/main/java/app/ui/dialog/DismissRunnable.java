/*
 * Completion action that closes the WeightDialogFragment it holds, allowing state loss.
 */
package app.ui.dialog;

public final class DismissRunnable implements io.reactivex.functions.Action {
    public final WeightDialogFragment owner;

    public DismissRunnable(WeightDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.dismissAllowingStateLoss();
    }
}
