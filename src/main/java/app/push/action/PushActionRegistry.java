/*
 * Keeps push actions in a map keyed by their getType value, with one action per type.
 */
package app.push.action;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class PushActionRegistry {
    public static PushActionRegistry instance;
    public final Map<String, PushAction> actions = new HashMap<>();

    public void register(PushAction pushAction) {
        // For a repeated type, API 24 and up keeps the first registration, while older versions
        // let the later one replace it.
        if (Build.VERSION.SDK_INT >= 24) {
            this.actions.putIfAbsent(pushAction.getType(), pushAction);
        } else {
            this.actions.put(pushAction.getType(), pushAction);
        }
    }
}
