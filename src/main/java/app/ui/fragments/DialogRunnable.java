/*
 * Runs as a deferred action that shows the fragment's dialogHelper dialog using that fragment's
 * current context.
 */
package app.ui.fragments;

public final class DialogRunnable implements i.d.c0.a {

    public final ExerciseFragment fragment;

    public DialogRunnable(ExerciseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.dialogHelper.show(fragment.getContext());
    }
}
