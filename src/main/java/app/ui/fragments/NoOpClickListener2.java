/*
 * A shared singleton click handler; a click reads ExerciseFragment.DEFAULT_STATE into a local and
 * has no other effect.
 */
package app.ui.fragments;

import android.view.View;

public final class NoOpClickListener2 implements View.OnClickListener {

    public static final NoOpClickListener2 INSTANCE = new NoOpClickListener2();

    @Override
    public final void onClick(View view) {
        int state = ExerciseFragment.DEFAULT_STATE;
    }
}
