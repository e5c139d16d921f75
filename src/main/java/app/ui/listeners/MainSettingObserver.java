/*
 * Turns the main activity's mainController on or off from a string setting. Exactly "true" enables
 * it and exactly "false" disables it. Any other value, including null or "True", leaves it
 * unchanged, since equals is called on the literal.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.ui.activities.MainActivity;

public final class MainSettingObserver implements Observer {
    public final MainActivity activity;

    public MainSettingObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        String str = (String) obj;
        if ("true".equals(str)) {
            mainActivity.mainController.setEnabled(true);
        } else if ("false".equals(str)) {
            mainActivity.mainController.setEnabled(false);
        }
    }
}
