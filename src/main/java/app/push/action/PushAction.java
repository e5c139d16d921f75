/*
 * Base for push-message handlers. Each subclass reports its type string and handles a payload map,
 * and expandPlaceholders fills URL templates for them.
 */
package app.push.action;

import android.content.Context;

import java.util.Map;

public abstract class PushAction {
    public abstract void handle(Context context, Map<String, String> map);

    // Fills the {uid}, {packageName} and {locale} placeholders of a push URL.
    public static String expandPlaceholders(Context context, String str) {
        // Null or empty input yields null, which callers use to skip setting intent data.
        if (context == null || str == null || str.isEmpty()) {
            return null;
        }
        // {locale} becomes the country code, not the language. With USER_ID "42" and locale en_US,
        // "id={uid}&c={locale}" becomes "id=42&c=US". A missing USER_ID gives an empty string.
        return str.replace("{uid}", context.getSharedPreferences("PROFILE", 0).getString("USER_ID", "")).replace("{packageName}", context.getPackageName()).replace("{locale}", context.getResources().getConfiguration().locale.getCountry());
    }

    public abstract String getType();
}
