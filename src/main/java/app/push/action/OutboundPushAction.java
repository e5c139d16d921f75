/*
 * Handles "outbound" push messages. It posts a notification that opens the expanded url in the
 * package fixed by setPackage rather than in this app.
 */
package app.push.action;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.notify.NotificationHelper;

import java.util.Map;

public class OutboundPushAction extends PushAction {
    @Override // app.push.action.PushAction
    public void handle(Context context, Map<String, String> map) {
        map.toString();
        // Messages lacking either url or title are dropped without a notification.
        if (map.containsKey("url") && map.containsKey("title")) {
            String url = PushAction.expandPlaceholders(context, map.get("url"));
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // Pinning the package together with the BROWSABLE category restricts which activity
            // may resolve this VIEW intent to that one app.
            intent.setPackage("com.android.chrome");
            intent.addCategory("android.intent.category.BROWSABLE");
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
        return "outbound";
    }
}
