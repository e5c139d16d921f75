/*
 * Click handler on the challenge screen that looks up the stored entry for the current day. An
 * entry with challenge data opens SectionDetailActivity for its section. With no such entry and a
 * day below 1, it asks with a yes/no dialog whether to restart the challenge. Any other day does
 * nothing.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.config.HistoryRepository;
import app.data.model.ChallengeUser;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.ChallengeActivity;
import com.lannera.workoutupperbody.ui.activities.SectionDetailActivity;
import com.safedk.android.utils.Logger;

public final class ChallengeClickListener implements View.OnClickListener {

    public final ChallengeActivity activity;

    public ChallengeClickListener(ChallengeActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs a fixed debug line through Logger, then starts the activity; a null intent is ignored
     * after logging.
     */
    public static void startActivityWithLog(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    public final void onClick(View v) {
        ChallengeActivity a = this.activity;
        // The entry key is the day number as text, so day 5 looks up "5".
        ChallengeUser completed = HistoryRepository.getInstance(a).loadEntry(String.valueOf(a.currentDay));
        Intent intent;
        if (completed != null && completed.challenge != null) {
            intent = new Intent(a, SectionDetailActivity.class);
            // The section id is passed as a string, and the whole entry travels along under
            // "challenge".
            intent.putExtra("section_id", String.valueOf(completed.challenge.sectionId));
            intent.putExtra("challenge", completed);
            startActivityWithLog(a, intent);
        } else if (a.currentDay < 1) {
            AlertDialog.Builder d = new AlertDialog.Builder(a);
            d.setTitle("Would you like restart 28-day challenge?");
            d.setPositiveButton(R.string.yes, new ChallengeDialogClickListener(a));
            // The shared CloseDialogListener just dismisses the dialog on "no".
            d.setNegativeButton(R.string.no, CloseDialogListener.INSTANCE);
            d.create().show();
        }
    }

}
