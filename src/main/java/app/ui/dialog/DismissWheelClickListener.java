/*
 * Closes the first-day-of-week dialog without writing any preference, so the picked day is
 * dropped. Only FirstDaySaveClickListener stores it.
 */
package app.ui.dialog;

import android.view.View;

public final class DismissWheelClickListener implements View.OnClickListener {
    public final FirstDayOfWeekDialog owner;

    public DismissWheelClickListener(FirstDayOfWeekDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.dismissAllowingStateLoss();
    }
}
