/*
 * A shared singleton action whose run only reads ExerciseFragment.DEFAULT_STATE into a local and
 * changes nothing else.
 */
package app.ui.fragments;

public final class EmptyRunAction implements io.reactivex.functions.Action {

    public static final EmptyRunAction INSTANCE = new EmptyRunAction();

    @Override
    public final void run() {
        int state = ExerciseFragment.DEFAULT_STATE;
    }
}
