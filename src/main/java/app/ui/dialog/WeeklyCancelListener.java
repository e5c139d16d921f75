/*
 * Closes the weekly-days dialog without setting daysSaved, so onDismiss sends no result and
 * preferences stay unchanged.
 */
package app.ui.dialog;

import android.view.View;

public final class WeeklyCancelListener implements View.OnClickListener {
    public final WeeklyDialogFragment owner;

    public WeeklyCancelListener(WeeklyDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.dismissAllowingStateLoss();
    }
}
