/*
 * Replaces the contents of ExerciseFragment.items with the received List. The same list object is
 * kept, so code holding it sees the new elements. A value that is not a List throws
 * ClassCastException.
 */
package app.ui.fragments;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ListReplaceConsumer implements Consumer {
    public final ExerciseFragment owner;

    public ListReplaceConsumer(ExerciseFragment exerciseFragment) {
        this.owner = exerciseFragment;
    }

    @Override
    public final void accept(Object obj) {
        this.owner.items.clear();
        this.owner.items.addAll((List) obj);
    }
}
