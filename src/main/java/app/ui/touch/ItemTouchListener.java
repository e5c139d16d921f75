/*
 * Receives the swipe and drag results of an ItemTouchHelper for a list: a swiped-away row and a
 * row moved from one position to another.
 */
package app.ui.touch;

public interface ItemTouchListener {
    void onItemDismissed(int position);

    /**
     * Returns whether the move was carried out.
     */
    boolean onItemMoved(int fromPosition, int toPosition);
}
