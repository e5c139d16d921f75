/*
 * A shared click listener that does nothing when a view is tapped.
 */
package app.ui.fragments;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View v) {

    }
}
