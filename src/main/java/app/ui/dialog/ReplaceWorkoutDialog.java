/*
 * Shows a workout taken from the "workout_user_arg" argument, lets the user step its value up or
 * down, and posts the workout back under "replace_workout_result" whenever the dialog closes. Type
 * 0 workouts use viewModel.count, seeded from time; others use repCount, seeded from count.
 * increment and decrement keep each counter in range. RepeatTask reruns them every 50 milliseconds
 * while the public incrementing or decrementing flag is set.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannera.workoutupperbody.R;

import app.data.model.WorkoutUser;
import app.data.prefs.AppPreferences;
import app.ui.binding.DialogEditWorkoutBinding;
import app.ui.base.BaseDialogFragment;
import app.workout.viewmodel.CounterViewModel;
import common.util.AppUtils;

/**
 * ReplaceWorkoutDialog lets the user adjust a workout's duration or count
 * and returns the workout as a fragment result when it is dismissed.
 */
public class ReplaceWorkoutDialog extends BaseDialogFragment {
    public DialogEditWorkoutBinding binding;
    public WorkoutUser workout;
    /**
     * While true, RepeatTask keeps stepping up; this flag is checked before decrementing.
     */
    public boolean incrementing = false;
    public boolean decrementing = false;
    public CounterViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitle = false;
        viewModel = new CounterViewModel(requireActivity().getApplication());
        if (getArguments() != null) {
            // Without arguments, workout stays null and onCreateView throws on its first use, so
            // callers must supply this key.
            workout = getArguments().getParcelable("workout_user_arg");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogEditWorkoutBinding.inflate(inflater, container, false);
        rootView = binding.rootView;
        // The counter is seeded before the observers below are attached, so the attached observer
        // receives this value once the view is active.
        if (workout.workout.type == 0) {
            viewModel.count.setValue(workout.time);
        } else {
            viewModel.repCount.setValue(workout.count);
        }
        String userLang = AppPreferences.getInstance(getContext()).getLanguage();
        binding.txtTitle.setText(workout.workout.getLocalizedTitle(userLang));
        binding.txtDescription.setText(workout.workout.getLocalizedDescription(userLang));
        AppUtils.loadImage(getContext(), AppUtils.resolveImageUrl(workout.workout.imageUrl), binding.imgThumb);
        binding.btnSave.setText(getResources().getString(R.string.replace));
        // Show eachSide label for doubled non-time workouts
        if (workout.workout.type == 1 && workout.workout.doubled > 0) {
            binding.txtEachSide.setVisibility(View.VISIBLE);
        } else {
            binding.txtEachSide.setVisibility(View.GONE);
        }
        binding.btnClose.setOnClickListener(new GoalDismissClickListener(this));
        binding.btnIncrease.setOnClickListener(new GoalSaveClickListener(this));
        binding.btnIncrease.setOnTouchListener(new TouchEndListener(this));
        binding.btnIncrease.setOnLongClickListener(new PickerLongPressListener(this));
        binding.btnReduce.setOnClickListener(new ReloadClickListener(this));
        binding.btnReduce.setOnTouchListener(new TouchClearListener(this));
        binding.btnReduce.setOnLongClickListener(new LongPressEnableListener(this));
        binding.btnReset.setOnClickListener(new PickerSaveListener(this));
        binding.btnSave.setOnClickListener(new GoalConfirmClickListener(this));
        binding.imgCam.setOnClickListener(new CameraClickListener(this));
        if (workout.workout.type == 0) {
            viewModel.count.observe(getViewLifecycleOwner(), new UnitTextObserver(this));
        } else {
            viewModel.repCount.observe(getViewLifecycleOwner(), new CountLabelObserver(this));
        }
        return rootView;
    }

    /**
     * Adds one but never goes above 3599 for count or 200 for repCount: 3598 becomes 3599, and
     * 3599 stays 3599 because min caps it at 3598 first.
     */
    public final void increment() {
        if (workout.workout.type == 0) {
            // getValue is unboxed, so the counter must already hold a value, which onCreateView
            // ensures for the matching type.
            int current = viewModel.count.getValue();
            viewModel.count.setValue(Math.min(current, 3598) + 1);
        } else {
            int current = viewModel.repCount.getValue();
            viewModel.repCount.setValue(Math.min(current, 199) + 1);
        }
    }

    /**
     * Subtracts one but never goes below 1: 2 becomes 1, and 1 stays 1 because max lifts it to 2
     * first.
     */
    public final void decrement() {
        if (workout.workout.type == 0) {
            int current = viewModel.count.getValue();
            viewModel.count.setValue(Math.max(current, 2) - 1);
        } else {
            int current = viewModel.repCount.getValue();
            viewModel.repCount.setValue(Math.max(current, 2) - 1);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The result is posted on every dismissal, whichever control closed the dialog, with the
        // workout object under "value".
        super.onDismiss(dialog);
        Bundle result = new Bundle();
        result.putParcelable("value", workout);
        getParentFragmentManager().setFragmentResult("replace_workout_result", result);
    }

    /**
     * Each run takes at most one step, then schedules a fresh RepeatTask on the main thread 50 ms
     * later, so holding a button steps about 20 times a second. Once both flags are false, the
     * chain ends.
     */
    public class RepeatTask implements Runnable {
        @Override
        public void run() {
            if (incrementing) {
                increment();
                new Handler(Looper.getMainLooper()).postDelayed(new RepeatTask(), 50);
            } else if (decrementing) {
                decrement();
                new Handler(Looper.getMainLooper()).postDelayed(new RepeatTask(), 50);
            }
        }
    }
}
