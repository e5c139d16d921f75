/*
 * Ends the progress fragment's run through finishRun when the bound view is tapped.
 */
package app.ui.fragments;

import android.view.View;

public final class ActionClickListener2 implements View.OnClickListener {
    public final RunFragment target;


    public ActionClickListener2(RunFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        this.target.finishRun();
    }
}
