/*
 * Starts dragging a workout row the moment the row is touched down, through the ItemTouchHelper of
 * the EditPlanActivity stored as the adapter's dragListener. The cast throws ClassCastException if
 * dragListener is any other type.
 */
package f.h.a.l.ui;

import android.view.MotionEvent;
import android.view.View;

import com.lannera.workoutupperbody.ui.activities.EditPlanActivity;

import java.util.Objects;

public final class DragTouchListener implements View.OnTouchListener {
    public final WorkoutAdapter.WorkoutViewHolder holder;

    public DragTouchListener(WorkoutAdapter.WorkoutViewHolder workoutViewHolder) {
        this.holder = workoutViewHolder;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        WorkoutAdapter.WorkoutViewHolder workoutViewHolder = this.holder;
        Objects.requireNonNull(workoutViewHolder);
        // Start dragging the row as soon as it is pressed
        if (motionEvent.getAction() == 0) {
            ((EditPlanActivity) workoutViewHolder.adapter.dragListener).itemTouchHelper.startDrag(workoutViewHolder);
            // Returning false leaves the event unconsumed, so the view's other touch and click
            // handling still runs.
            return false;
        }
        return false;
    }
}
