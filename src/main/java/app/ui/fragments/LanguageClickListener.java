/*
 * Handles a choice in the language list dialog. It stores the chosen language code, applies it as
 * the activity's locale, and then restarts the activity with its own intent so the screen reloads
 * in the new language. The index passed by the dialog selects an entry from the languages array
 * given at construction.
 */
package app.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;

import java.util.Locale;
import java.util.Objects;

import app.data.prefs.AppPreferences;
import app.ui.base.BaseActivity;

public final class LanguageClickListener implements DialogInterface.OnClickListener {
    public final String[] languages;
    public final SettingsFragment fragment;

    public LanguageClickListener(SettingsFragment fragment, String[] languages) {
        this.fragment = fragment;
        this.languages = languages;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Fragment fragment = this.fragment;
        String[] languages = this.languages;
        dialog.dismiss();
        String language = languages[which];
        // Saved under the key "language" with apply(), which updates memory at once and writes to
        // disk in the background, before the activity is finished.
        AppPreferences.getInstance(fragment.getContext()).preferences.edit().putString("language", language).apply();
        BaseActivity activity = (BaseActivity) fragment.getActivity();
        // Throws NullPointerException if the fragment is detached, before any locale change is
        // made.
        Objects.requireNonNull(activity);
        Locale locale = new Locale(language);
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        Configuration configuration = activity.getResources().getConfiguration();
        configuration.locale = locale;
        activity.getResources().updateConfiguration(configuration, displayMetrics);
        // Finishing first and then starting the same intent recreates the screen, so resources
        // reload with the new locale.
        activity.finish();
        startActivitySafely(activity, activity.getIntent());
    }

    /**
     * Logs a marker line, then starts the given intent; a null intent returns without starting
     * anything.
     */
    public static void startActivitySafely(Activity activity,Intent intent){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent==null){
            return;
        }
        activity.startActivity(intent);
    }
}
