/*
 * Lists a plan's workouts in a RecyclerView, in a read-only mode or an editable mode chosen by the
 * constructor used. In editable mode each row shows a drag handle and a change button, and drag
 * and swipe events are passed to itemTouchAdapter. The change button starts ReplaceActivity for a
 * result on behalf of the EditPlanActivity given as replaceListener. In both modes, tapping the
 * thumbnail or the row opens a WorkoutDialogFragment for that workout through fragmentManager. The
 * workouts list is read directly, so whoever changes it must make the matching notify calls.
 */
package f.h.a.l.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.EditPlanActivity;
import com.lannera.workoutupperbody.ui.activities.ReplaceActivity;
import com.safedk.android.utils.Logger;

import common.util.AppUtils;
import app.data.model.WorkoutUser;
import app.data.prefs.AppPreferences;
import app.ui.binding.ListPanelBinding;
import app.ui.touch.ItemTouchListener;
import app.ui.touch.ItemTouchViewHolder;
import app.ui.touch.TouchMarker;
import app.ui.dialog.WorkoutDialogFragment;

import java.util.ArrayList;

public class WorkoutAdapter extends RecyclerView.Adapter<WorkoutAdapter.WorkoutViewHolder> implements ItemTouchListener {

    public final FragmentManager fragmentManager;
    public final ArrayList<WorkoutUser> workouts;
    public final boolean editable;
    public final TouchMarker dragListener;
    public final ItemTouchListener itemTouchAdapter;
    /**
     * Not final: the read-only constructor leaves it null, and while it is null the change button
     * does nothing.
     */
    public WorkoutReplaceListener replaceListener;

    /**
     * Read-only mode: no drag listener, no touch forwarding and no replace listener.
     */
    public WorkoutAdapter(FragmentManager fragmentManager, ArrayList<WorkoutUser> workouts) {
        this.fragmentManager = fragmentManager;
        this.workouts = workouts;
        this.editable = false;
        this.dragListener = null;
        this.itemTouchAdapter = null;
    }

    /**
     * Editable mode. replaceListener must be an EditPlanActivity, because the change button casts
     * it to one.
     */
    public WorkoutAdapter(FragmentManager fragmentManager, ArrayList<WorkoutUser> workouts, TouchMarker dragListener, ItemTouchListener itemTouchAdapter, WorkoutReplaceListener replaceListener) {
        this.fragmentManager = fragmentManager;
        this.workouts = workouts;
        this.editable = true;
        this.dragListener = dragListener;
        this.itemTouchAdapter = itemTouchAdapter;
        this.replaceListener = replaceListener;
    }

    @Override
    public int getItemCount() {
        return workouts.size();
    }

    @Override
    public void onItemDismissed(int position) {
        // Swipe events are dropped unless the adapter is editable and has a delegate.
        if (editable && itemTouchAdapter != null)
            itemTouchAdapter.onItemDismissed(position);
    }

    @Override
    public boolean onItemMoved(int fromPosition, int toPosition) {
        // Returns the delegate's answer; in read-only mode false reports the move as not handled.
        if (editable && itemTouchAdapter != null) {
            return itemTouchAdapter.onItemMoved(fromPosition, toPosition);
        } else {
            return false;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull WorkoutViewHolder holder, final int position) {

        WorkoutUser current = workouts.get(position);

        AppUtils.loadImage(holder.binding.thumbImage.getContext(), AppUtils.getWorkoutImagePath(current.workout.imageUrl), holder.binding.thumbImage);
        holder.binding.titleText.setText(current.workout.getLocalizedTitle(AppPreferences.getInstance(holder.binding.thumbImage.getContext()).getLanguage()));
        holder.binding.countText.setText(current.getCountText());
        // A new DragTouchListener is attached on each bind so it refers to the holder being bound.
        if (editable)  {
            holder.binding.dragHandle.setOnTouchListener(new DragTouchListener(holder));
        }
        // The thumbnail and the row both route to the holder's onClick, which opens the workout
        // dialog for any id other than btn_change.
        holder.binding.thumbImage.setOnClickListener(holder);
        holder.binding.rootView.setOnClickListener(holder);
    }

    @NonNull
    @Override
    public WorkoutAdapter.WorkoutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ListPanelBinding.bind looks up the row's views in the inflated workout_item_layout.
        ListPanelBinding result = ListPanelBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.workout_item_layout, parent, false));
        return new WorkoutViewHolder(result);
    }

    public class WorkoutViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder, View.OnClickListener{

        public final ListPanelBinding binding;
        public final WorkoutAdapter adapter = WorkoutAdapter.this;

        public WorkoutViewHolder(ListPanelBinding binding) {
            super(binding.rootView);
            this.binding = binding;
            // The change button always gets the listener, but it is only visible, and so only
            // tappable, in editable mode.
            this.binding.changeButton.setOnClickListener(this);
            if (editable) {
                this.binding.dragHandle.setVisibility(View.VISIBLE);
                this.binding.changeButton.setVisibility(View.VISIBLE);
            } else {
                this.binding.dragHandle.setVisibility(View.GONE);
                this.binding.changeButton.setVisibility(View.GONE);
            }
        }

        // Logs the call and skips a null intent
        public void startActivityForResultLogged(ComponentActivity activity, Intent intent, int requestCode) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
            if (intent == null) {
                return;
            }
            activity.startActivityForResult(intent, requestCode);
        }

        /**
         * Starting and ending a drag cause no visual change on these rows.
         */
        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
        }

        @Override
        public void onClick(View view) {
            // Read once so both branches use the same value; it is -1 when the row currently has
            // no adapter position.
            int absoluteAdapterPosition = getAbsoluteAdapterPosition();
            if (view.getId() == R.id.btn_change) {
                if (replaceListener != null && absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                    WorkoutUser item = workouts.get(absoluteAdapterPosition);
                    // replacePosition is stored on the activity before launch, so the result
                    // coming back under request code 123 can be applied to this row.
                    EditPlanActivity activity = (EditPlanActivity) replaceListener;
                    activity.replacePosition = absoluteAdapterPosition;
                    Intent intent = new Intent(activity, ReplaceActivity.class);
                    intent.putExtra("section", activity.section);
                    intent.putExtra("workout", item);
                    startActivityForResultLogged(activity, intent, 123);
                }
            } else {
                // The dialog is shown only while the fragment manager is alive, because showing
                // through a destroyed manager fails.
                if (!fragmentManager.isDestroyed()) {
                    int sub = absoluteAdapterPosition;
                    // A -1 position falls back to the first workout instead of indexing the list
                    // with -1.
                    if (sub <= -1) {
                        sub = 0;
                    }
                    WorkoutUser workoutUser = workouts.get(sub);
                    WorkoutDialogFragment dialogFragment = new WorkoutDialogFragment();
                    Bundle args = new Bundle();
                    // The workout reaches the dialog as a Parcelable argument under the
                    // WORKOUT_USER_ARG key.
                    args.putParcelable("WORKOUT_USER_ARG", workoutUser);
                    dialogFragment.setArguments(args);
                    dialogFragment.show(fragmentManager, null);
                }
            }
        }
    }

    /**
     * Empty marker interface. The object passed in must also be an EditPlanActivity for the change
     * button to work.
     */
    public interface WorkoutReplaceListener {
    }
}
