/*
 * Handles "full" push messages. It stores every payload entry as a setting and, when a title is
 * present, posts a notification that opens MainActivity with a request to show a banner. The
 * stored settings include the one read as msg_url by the banner link handler.
 */
package app.push.action;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.config.SettingsRepository;
import app.data.model.Setting;
import app.notify.NotificationHelper;
import com.lannera.workoutupperbody.ui.activities.MainActivity;

import common.helpers.LayoutUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public class FullPushAction extends PushAction {
    @Override // app.push.action.PushAction
    public void handle(Context context, Map<String, String> map) {
        map.toString();
        ArrayList<Setting> settings = new ArrayList<>();
        for (String key : map.keySet()) {
            // Each setting is named by LayoutUtils.concat from "msg_" and the payload key, and
            // holds the payload value.
            settings.add(new Setting(LayoutUtils.concat("msg_", key), map.get(key)));
        }
        SettingsRepository settingsRepository = SettingsRepository.getInstance(context);
        Objects.requireNonNull(settingsRepository);
        boolean saved = false;
        try {
            // All settings are written in one call. Any failure is swallowed and leaves saved
            // false, so no notification is posted for a payload that was not stored.
            settingsRepository.dao.addSettings(settings);
            saved = true;
        } catch (Exception e) {
        }
        if (saved && map.containsKey("title")) {
            Intent intent = new Intent(context, MainActivity.class);
            // An existing MainActivity is brought forward instead of a new one stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            String bannerId = map.get("id");
            intent.putExtra("show_banner", true);
            // banner_id is null when the payload has no "id" key.
            intent.putExtra("banner_id", bannerId);
            PendingIntent pendingIntent = null;
            try {
                // Below API 23 only FLAG_UPDATE_CURRENT is passed, since FLAG_IMMUTABLE exists
                // from API 23; newer versions add it. With request code 0, each new notification's
                // extras replace those of the previous pending intent.
                if (Build.VERSION.SDK_INT < 23) {
                    pendingIntent = PendingIntent.getActivity(context, 0, intent, 134217728);
                } else {
                    pendingIntent = PendingIntent.getActivity(context, 0, intent, 201326592);
                }
            } catch (ActivityNotFoundException e) {
            }
            if (pendingIntent != null) {
                NotificationHelper.showNotification(context, pendingIntent, map);
            }
        }
    }

    @Override // app.push.action.PushAction
    public String getType() {
        return "full";
    }
}
