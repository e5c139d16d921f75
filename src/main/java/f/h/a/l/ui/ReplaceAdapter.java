/*
 * Lists candidate workouts that can take the place of one in a plan. Each row shows the workout's
 * image, localized title and either a time or a repetition count. Tapping a row builds a new
 * WorkoutUser from the chosen Workout, marks it as replaced and shows a ReplaceWorkoutDialog with
 * it through fragmentManager. The candidate list is held by reference from the caller.
 */
package f.h.a.l.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workoutupperbody.R;

import common.util.AppUtils;
import app.data.model.Workout;
import app.data.model.WorkoutUser;
import app.data.prefs.AppPreferences;
import app.ui.binding.ReplaceItemBinding;
import app.ui.dialog.ReplaceWorkoutDialog;

import java.util.ArrayList;

public class ReplaceAdapter extends RecyclerView.Adapter<ReplaceAdapter.ReplaceViewHolder> {

    public final FragmentManager fragmentManager;
    public final ArrayList<Workout> replaces;

    public ReplaceAdapter(FragmentManager fragmentManager, ArrayList<Workout> replaces) {
        this.fragmentManager = fragmentManager;
        this.replaces = replaces;
    }

    @Override
    public int getItemCount() {
        return replaces.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReplaceViewHolder holder, final int position) {

        Workout current = replaces.get(position);
        holder.binding.rootView.setOnClickListener(holder);
        AppUtils.loadImage(holder.binding.thumbImage.getContext(), AppUtils.getWorkoutImagePath(current.imageUrl), holder.binding.thumbImage);
        holder.binding.titleText.setText(current.getLocalizedTitle(AppPreferences.getInstance(holder.binding.thumbImage.getContext()).getLanguage()) );
        // Type 0 shows a time built from days through AppUtils.formatTime. Any other type shows x
        // followed by the count, which is doubled when doubled is 1, so an exerciseCount of 10
        // gives x20 or x10.
        holder.binding.numberText.setText( current.type == 0 ? AppUtils.formatTime(current.days) :
                "x" + (current.doubled == 1 ? current.exerciseCount*2 : current.exerciseCount) + "");
    }

    @NonNull
    @Override
    public ReplaceAdapter.ReplaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Views are looked up one by one, and missingId is set just before each lookup, so the
        // exception names the first id that is absent.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.workout_item_replace_layout, parent, false);
        // Look up every view of the item; fail with the id of the first missing one
        int missingId = R.id.btn_move;
        AppCompatImageView moveButton = itemView.findViewById(R.id.btn_move);
        if (moveButton != null) {
            missingId = R.id.img_thumb;
            AppCompatImageView thumbImage = itemView.findViewById(R.id.img_thumb);
            if (thumbImage != null) {
                missingId = R.id.txt_number;
                AppCompatTextView numberText = itemView.findViewById(R.id.txt_number);
                if (numberText != null) {
                    missingId = R.id.txt_title;
                    AppCompatTextView titleText = itemView.findViewById(R.id.txt_title);
                    if (titleText != null) {
                        // The inflated root must be a LinearLayout for this cast to succeed.
                        ReplaceItemBinding binding = new ReplaceItemBinding((LinearLayout) itemView, moveButton, thumbImage,
                                numberText, titleText);
                        return new ReplaceViewHolder(binding);
                    }
                }
            }
        }
        // getResourceName gives the id's full package:type/name form for the exception message.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inner rather than static, so the click handler can read the adapter's replaces list and
     * fragmentManager.
     */
    public class ReplaceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ReplaceItemBinding binding;

        public ReplaceViewHolder(ReplaceItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

        @Override
        public void onClick(View view) {
            int position = getAbsoluteAdapterPosition();
            // Nothing is shown once the fragment manager is destroyed, because showing a dialog
            // through it would fail.
            if (position != RecyclerView.NO_POSITION && !fragmentManager.isDestroyed()) {
                Workout workout = replaces.get(position);
                ReplaceWorkoutDialog replaceDialog = new ReplaceWorkoutDialog();
                Bundle args = new Bundle();
                // The constructor gets the workout id as a string. The fields below copy the
                // workout's days, exerciseCount and calories, so the new entry starts with the
                // candidate's own values.
                WorkoutUser workoutUser = new WorkoutUser(workout.id+"");

                workoutUser.time = workout.days;
                workoutUser.count = workout.exerciseCount;
                workoutUser.workout = workout;
                workoutUser.calories = workout.calories;
                // replaced is set to true on every entry built here.
                workoutUser.replaced = true;
                workoutUser.userId = String.valueOf(workout.id);
                // The id is the workout id plus a dash and AppUtils.randomString(5). For example,
                // id 42 gives 42- followed by that suffix, so picking the same workout twice
                // yields ids that differ in the suffix.
                workoutUser.workoutUserId = workout.id+ "-" + AppUtils.randomString(5);

                // The entry reaches the dialog as a Parcelable under the workout_user_arg key.
                args.putParcelable("workout_user_arg", workoutUser);
                replaceDialog.setArguments(args);
                replaceDialog.show(fragmentManager, null);
            }
        }
    }
}
