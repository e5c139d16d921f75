/*
 * Handles "inbound" push messages. For a payload with a title, it posts a notification that
 * reopens MainActivity, carrying the expanded url as intent data when one is given.
 */
package app.push.action;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.notify.NotificationHelper;
import com.lannera.workoutupperbody.ui.activities.MainActivity;

import java.util.Map;

public class InboundPushAction extends PushAction {
    @Override // app.push.action.PushAction
    public void handle(Context context, Map<String, String> map) {
        map.toString();
        // A title is the only requirement; without a url, the intent simply carries no data.
        if (map.containsKey("title")) {
            String url = PushAction.expandPlaceholders(context, map.get("url"));
            Intent intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (url != null) {
                intent.setData(Uri.parse(url));
            }
            PendingIntent pendingIntent = null;
            try {
                // Request code 0 with FLAG_UPDATE_CURRENT means a newer notification updates the
                // data of any earlier pending intent for the same activity.
                pendingIntent = PendingIntent.getActivity(context, 0, intent, 201326592);
            } catch (ActivityNotFoundException e) {
            }
            if (pendingIntent != null) {
                NotificationHelper.showNotification(context, pendingIntent, map);
            }
        }
    }

    @Override // app.push.action.PushAction
    public String getType() {
        return "inbound";
    }
}
