/*
 * Edits the time or repetition count of one workout taken from the fragment arguments. A type 0
 * workout works on count and any other type on repCount, both held in the activity-scoped
 * CounterViewModel. onCreateView seeds the matching value and observes it. A tap changes the value
 * by one, and a long press sets incrementing or decrementing so RepeatRunnable repeats the step
 * until a touch listener clears the flag on release. On dismissal the hosting activity is told if
 * it listens for dismissals.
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
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.data.model.Workout;
import app.data.model.WorkoutUser;
import app.data.prefs.AppPreferences;
import app.ui.base.BaseDialogFragment;
import app.ui.binding.DialogEditWorkoutBinding;
import app.workout.viewmodel.CounterViewModel;
import common.util.AppUtils;

public class WorkoutDialogFragment extends BaseDialogFragment {
    public DialogEditWorkoutBinding binding;
    /**
     * Cleared by HoldTouchListener on release. While true, RepeatRunnable keeps calling decrement.
     */
    public boolean decrementing = false;
    /**
     * Cleared by ReleaseTouchListener on release. While true, RepeatRunnable keeps calling
     * increment.
     */
    public boolean incrementing = false;
    public CounterViewModel viewModel;
    /**
     * Read from the "WORKOUT_USER_ARG" argument in onCreate; onCreateView needs it to be set.
     */
    public WorkoutUser workout;

    // Repeats the step every 50 ms while a button is held down
    public class RepeatRunnable implements Runnable {
        public RepeatRunnable() {
        }

        /**
         * Each run does one step and schedules a fresh copy 50 ms later, so one second of holding
         * moves the value by about 20. Once both flags are false nothing more is posted and the
         * chain ends. Increment is checked first, so only increments happen if both flags are set.
         */
        @Override
        public void run() {
            WorkoutDialogFragment workoutDialogFragment = WorkoutDialogFragment.this;
            if (workoutDialogFragment.incrementing) {
                workoutDialogFragment.increment();
                new Handler(Looper.getMainLooper()).postDelayed(new RepeatRunnable(), 50L);
            } else if (workoutDialogFragment.decrementing) {
                workoutDialogFragment.decrement();
                new Handler(Looper.getMainLooper()).postDelayed(new RepeatRunnable(), 50L);
            }
        }
    }

    /**
     * Adds one with a cap: count tops out at 3599 and repCount at 200. Example: 3598 becomes
     * 3599, and 3599 is first clamped to 3598 and so stays 3599.
     */
    public final void increment() {
        Workout workout = this.workout.workout;
        if (workout.type == 0) {
            // The LiveData must hold a value, which onCreateView sets before any listener is
            // attached.
            int seconds = this.viewModel.count.getValue().intValue();
            if (seconds >= 3598) {
                seconds = 3598;
            }
            this.viewModel.count.setValue(Integer.valueOf(seconds + 1));
            return;
        }
        int reps = this.viewModel.repCount.getValue().intValue();
        if (reps >= 199) {
            reps = 199;
        }
        this.viewModel.repCount.setValue(Integer.valueOf(reps + 1));
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Keyed to the activity, so the counter values are shared with any other user of
        // CounterViewModel in that activity.
        this.viewModel = (CounterViewModel) new ViewModelProvider(requireActivity()).get(CounterViewModel.class);
        // Without arguments, workout stays null and onCreateView fails on its first access.
        if (getArguments() != null) {
            this.workout = (WorkoutUser) getArguments().getParcelable("WORKOUT_USER_ARG");
        }
        this.showTitle = false;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        this.binding = DialogEditWorkoutBinding.inflate(layoutInflater, viewGroup, false);
        this.rootView = this.binding.rootView;
        // Seeds the counter from the user's saved time or count, replacing whatever the shared
        // model held before.
        if (this.workout.workout.type == 0) {
            this.viewModel.count.setValue(Integer.valueOf(this.workout.time));
        } else {
            this.viewModel.repCount.setValue(Integer.valueOf(this.workout.count));
        }
        String language = AppPreferences.getInstance(getContext()).getLanguage();
        this.binding.txtTitle.setText(this.workout.workout.getLocalizedTitle(language));
        this.binding.txtDescription.setText(this.workout.workout.getLocalizedDescription(language));
        AppUtils.loadImage(getContext(), AppUtils.toAssetPath(this.workout.workout.imageUrl), this.binding.imgThumb);
        Workout workout = this.workout.workout;
        // The each-side note appears only for type 1 workouts with a positive doubled value.
        if (workout.type == 1 && workout.doubled > 0) {
            this.binding.txtEachSide.setVisibility(View.VISIBLE);
        } else {
            this.binding.txtEachSide.setVisibility(View.GONE);
        }
        this.binding.btnClose.setOnClickListener(new DismissClickListener2(this));
        // Increase and reduce each get three listeners: a tap steps once, a long press starts the
        // repeat, and the touch listener stops it on release.
        this.binding.btnIncrease.setOnClickListener(new WorkoutIncrementClickListener(this));
        this.binding.btnIncrease.setOnTouchListener(new ReleaseTouchListener(this));
        this.binding.btnIncrease.setOnLongClickListener(new LongPressStartListener(this));
        this.binding.btnReduce.setOnClickListener(new ReloadButtonListener(this));
        this.binding.btnReduce.setOnTouchListener(new HoldTouchListener(this));
        this.binding.btnReduce.setOnLongClickListener(new LongPressToggleListener(this));
        // Reset puts back the workout's default value, and save and the camera image have their
        // own listeners.
        this.binding.btnReset.setOnClickListener(new TypeSelectClickListener(this));
        this.binding.btnSave.setOnClickListener(new SaveClickListener(this));
        this.binding.imgCam.setOnClickListener(new CameraClickListener(this));
        // Only the value matching the workout type is observed, so the other value never drives
        // the display.
        if (this.workout.workout.type == 0) {
            this.viewModel.count.observe(getViewLifecycleOwner(), new UnitValueObserver(this));
        } else {
            this.viewModel.repCount.observe(getViewLifecycleOwner(), new CountTextObserver(this));
        }
        return this.rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        FragmentActivity activity = getActivity();
        // The activity is called with getDialog() as the dialog interface, so it can react to the
        // close without knowing this fragment's type.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(getDialog());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    /**
     * Subtracts one with a floor of 1, since max(value, 2) - 1 turns 1 into 1 and 5 into 4. This
     * works the same way for count and repCount.
     */
    public final void decrement() {
        int type = this.workout.workout.type;
        if (type == 0) {
            Integer value = this.viewModel.count.getValue();
            this.viewModel.count.setValue(Math.max(value.intValue(), 2) - 1);
            return;
        }
        Integer restValue = this.viewModel.repCount.getValue();
        this.viewModel.repCount.setValue(Math.max(restValue.intValue(), 2) - 1);
    }
}
