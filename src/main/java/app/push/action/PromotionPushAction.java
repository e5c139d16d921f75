/*
 * Handles "promotion" push messages for non-premium users. It starts a timed discount promotion
 * unless one is already running, marks the promotion as seen, and posts a notification that
 * reopens MainActivity. Premium users, or payloads without a title, cause no state change and no
 * notification.
 */
package app.push.action;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.notify.NotificationHelper;
import app.notify.UpgradeManager;
import com.lannera.workoutupperbody.ui.activities.MainActivity;

import common.util.AppUtils;

import java.util.Map;
import java.util.Objects;

public class PromotionPushAction extends PushAction {
    @Override // app.push.action.PushAction
    public void handle(Context context, Map<String, String> map) {
        map.toString();
        if (map.containsKey("title")) {
            UpgradeManager upgradeManager = UpgradeManager.getInstance();
            Objects.requireNonNull(upgradeManager);
            boolean notify = false;
            // notify becomes true exactly when the user is not premium, so premium users are
            // skipped entirely.
            if (!AppUtils.isPremium(context)) {
                String reason = map.get("reason");
                // A missing or empty reason falls back to the title, so the saved promotion always
                // gets text from the payload.
                if (reason == null || reason.isEmpty()) {
                    reason = map.get("title");
                }
                // An already active promotion is left unchanged; only the seen flag below is set.
                if (!upgradeManager.isPromotionActive(context)) {
                    String day = map.get("day");
                    int days = 1;
                    if (day != null && !day.isEmpty()) {
                        try {
                            // The day value is parsed as a double and truncated: "2.7" becomes 2.
                            // An unparsable value keeps the default of one day.
                            days = (int) Double.parseDouble(day);
                        } catch (NumberFormatException e) {
                        }
                    }
                    // A day is 86400000 ms, so days = 2 gives 172800000. The long constant keeps
                    // the product from overflowing int.
                    long duration = 86400000L * days;
                    AppUtils.savePromotion(context, upgradeManager.getDiscountPlan(), duration, reason);
                    // The plan-based promotion and its reason are saved with the same duration.
                    AppUtils.savePromotionReason(context, reason, duration);
                }
                AppUtils.setPromotionSeen(context, true);
                notify = true;
            }
            if (notify) {
                String url = PushAction.expandPlaceholders(context, map.get("url"));
                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The url, when present, becomes the intent data below.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (url != null) {
                    intent.setData(Uri.parse(url));
                }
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
    }

    @Override // app.push.action.PushAction
    public String getType() {
        return "promotion";
    }
}
