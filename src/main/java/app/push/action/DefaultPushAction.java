/*
 * Catch-all push action for the "default" type. Its handle ignores the payload, so such messages
 * have no effect.
 */
package app.push.action;

import android.content.Context;

import java.util.Map;

public class DefaultPushAction extends PushAction {
    @Override // app.push.action.PushAction
    public void handle(Context context, Map<String, String> map) {
    }

    @Override // app.push.action.PushAction
    public String getType() {
        return "default";
    }
}
