/*
 * Runs as a deferred action that shows the fragment's dialogHelper dialog using that fragment's
 * current context.
 */
package app.ui.fragments;

public final class DialogRunnable implements io.reactivex.functions.Action {

    public final ExerciseFragment fragment;

    public DialogRunnable(ExerciseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.dialogHelper.show(fragment.getContext());
    }
}
