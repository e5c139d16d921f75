/*
 * Marks the owner of a draggable workout list (EditPlanActivity): WorkoutAdapter keeps it as its
 * dragListener, and DragTouchListener starts drags through the owner's ItemTouchHelper.
 */
package app.ui.touch;

public interface TouchMarker {
}
