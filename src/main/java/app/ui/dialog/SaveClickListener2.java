/*
 * Saves the rest/countdown dialog's current value and closes the dialog. One dialog serves two
 * settings, and isRestSet picks which one is written.
 */
package app.ui.dialog;

import android.view.View;

import app.data.prefs.AppPreferences;
import common.helpers.LayoutUtils;

public final class SaveClickListener2 implements View.OnClickListener {
    public final RestSetDialogFragment owner;

    public SaveClickListener2(RestSetDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        RestSetDialogFragment restSetDialogFragment = this.owner;
        // In rest-set mode the value goes under "rest_set", otherwise under "countdown_time". Both
        // keys are written through LayoutUtils.putInt into the same preferences object.
        if (restSetDialogFragment.isRestSet) {
            AppPreferences appPreferences = AppPreferences.getInstance(restSetDialogFragment.getContext());
            int value = restSetDialogFragment.currentValue;
            LayoutUtils.putInt(appPreferences.preferences, "rest_set", value);
        } else {
            AppPreferences appPreferences = AppPreferences.getInstance(restSetDialogFragment.getContext());
            int value = restSetDialogFragment.currentValue;
            LayoutUtils.putInt(appPreferences.preferences, "countdown_time", value);
        }
        restSetDialogFragment.dismissAllowingStateLoss();
    }
}
