/*
 * Closes the rest/countdown dialog without saving. dismissAllowingStateLoss lets the dismissal go
 * through even after the state has been saved.
 */
package app.ui.dialog;

import android.view.View;

public final class DismissClickListener3 implements View.OnClickListener {
    public final RestSetDialogFragment owner;

    public DismissClickListener3(RestSetDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.dismissAllowingStateLoss();
    }
}
