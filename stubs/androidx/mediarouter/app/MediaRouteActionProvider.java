/*
 * Stand-in for androidx.mediarouter's MediaRouteActionProvider (not served here): the menu item's
 * action view is a plain MediaRouteButton. With no Cast device there is no route to choose.
 */
package androidx.mediarouter.app;

import android.content.Context;
import android.view.View;

import androidx.core.view.ActionProvider;

public class MediaRouteActionProvider extends ActionProvider {
    public MediaRouteButton button;

    public MediaRouteActionProvider(Context context) {
        super(context);
    }

    public MediaRouteButton getMediaRouteButton() {
        return button;
    }

    public MediaRouteButton onCreateMediaRouteButton() {
        return new MediaRouteButton(getContext());
    }

    @Override
    public View onCreateActionView() {
        button = onCreateMediaRouteButton();
        return button;
    }
}
