/*
 * Handles "tracking" push messages by forwarding the event named in the payload to analytics. A
 * purchase with a value is recorded with amount and currency instead of as a plain event.
 */
package app.push.action;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

import app.analytics.AnalyticsTracker;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Map;

public class TrackingPushAction extends PushAction {
    @Override // app.push.action.PushAction
    public void handle(Context context, Map<String, String> map) {
        map.toString();
        // Payloads without an "event" key are ignored.
        if (map.containsKey("event")) {
            String str = map.get("event");
            // A "purchase" event without a number value and a known currency falls through to
            // the plain logEvent branch.
            if ("purchase".equals(str) && isValidPurchase(map)) {
                AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance(context);
                Double value = Double.parseDouble(map.get("value"));
                String currency = map.get("currency");
                Bundle bundle = new Bundle();
                bundle.putString("currency", currency);
                // The bundle passes currency and value as event parameters to the purchase event
                // logged below.
                bundle.putDouble("value", value);
                // Purchase is logged to Facebook and Firebase
                AppEventsLogger facebookLogger = analyticsTracker.facebookLogger;
                BigDecimal amount = BigDecimal.valueOf(value.doubleValue());
                Currency currencyInstance = Currency.getInstance(currency);
                facebookLogger.logPurchase(amount, currencyInstance);
                analyticsTracker.firebaseAnalytics.logEvent("purchase", bundle);
            } else {
                // Any other event name is logged as-is through AnalyticsTracker, without
                // parameters.
                AnalyticsTracker.getInstance(context).logEvent(str);
            }
        }
    }

    /**
     * True when value is a number and currency a known currency code, as logPurchase needs.
     */
    public static boolean isValidPurchase(Map<String, String> map) {
        try {
            Double.parseDouble(map.get("value"));
            Currency.getInstance(map.get("currency"));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override // app.push.action.PushAction
    public String getType() {
        return "tracking";
    }
}
