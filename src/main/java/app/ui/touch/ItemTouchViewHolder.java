/*
 * A list row told when an ItemTouchHelper picks it up for a drag or swipe and when it lets go.
 */
package app.ui.touch;

public interface ItemTouchViewHolder {
    void onItemSelected();

    void onItemClear();
}
