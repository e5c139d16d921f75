/*
 * Cancel button of WeightDialogFragment2: it closes the dialog without setting weightSaved, so no
 * "weight_result" is posted.
 */
package app.ui.dialog;

import android.view.View;

public final class WeightDismissClickListener implements View.OnClickListener {
    public final WeightDialogFragment2 owner;

    public WeightDismissClickListener(WeightDialogFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.dismissAllowingStateLoss();
    }
}
