/*
 * Replaces the contents of ExerciseFragment.items with the received List. The same list object is
 * kept, so code holding it sees the new elements. A value that is not a List throws
 * ClassCastException.
 */
package app.ui.fragments;

import java.util.List;

import i.d.c0.e_2;

public final class ListReplaceConsumer implements e_2 {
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
