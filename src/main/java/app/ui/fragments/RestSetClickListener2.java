/*
 * Opens the store's subscription management page for this app from the settings subscriptions
 * row; with no app to open it, the failure is logged.
 */
package app.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.feedback.dialog.ErrorReporter;

public final class RestSetClickListener2 implements View.OnClickListener {
    public final SettingsFragment fragment;

    public RestSetClickListener2(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?package="
                + fragment.requireContext().getPackageName());
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            ErrorReporter.logException(e);
        }
    }
}
