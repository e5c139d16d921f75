/*
 * Closes the given WeightDialogFragment with dismissAllowingStateLoss, which does not throw when
 * the host's state is already saved.
 */
package app.ui.dialog;

import android.view.View;

public final class RestSetDismissClickListener implements View.OnClickListener {
    public final WeightDialogFragment dialog;

    public RestSetDismissClickListener(WeightDialogFragment restSetDialogFragment) {
        this.dialog = restSetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissAllowingStateLoss();
    }
}
