/*
 * Handles "market" push messages. It posts a notification that opens the expanded url with a plain
 * VIEW intent, so whichever app handles that URI is launched.
 */
package app.push.action;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.notify.NotificationHelper;

import java.util.Map;

public class MarketPushAction extends PushAction {
    @Override // app.push.action.PushAction
    public void handle(Context context, Map<String, String> map) {
        map.toString();
        // Both url and title must be present; otherwise the message is ignored.
        if (map.containsKey("url") && map.containsKey("title")) {
            String url = PushAction.expandPlaceholders(context, map.get("url"));
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // The target starts in a fresh task from the notification.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent pendingIntent = null;
            try {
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
        return "market";
    }
}
