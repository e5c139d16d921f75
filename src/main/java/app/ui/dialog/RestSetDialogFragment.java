/*
 * Dialog for picking a duration in seconds, either rest between sets or set length, chosen by a
 * boolean argument. onCreate picks the range and loads the current value from AppPreferences.
 * onCreateView binds the layout, shows the value and wires the buttons and two step images. A tap
 * steps the value by one within the range. AutoRepeatRunnable repeats the step on the main thread
 * while a direction flag stays set.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lannera.workoutupperbody.R;

import app.data.prefs.AppPreferences;
import app.ui.binding.WorkoutSummaryBinding;
import app.ui.base.BaseDialogFragment;
import common.util.AppUtils;

public class RestSetDialogFragment extends BaseDialogFragment {
    public static final String RESULT_KEY = "rest_set_result";
    private static final String IS_REST_SET_ARG = "IS_REST_SET_ARG";

    public WorkoutSummaryBinding binding;

    /**
     * True for rest between sets (5 to 180 s), false for set length (10 to 30 s); false when no
     * arguments were given.
     */
    public boolean isRestSet;
    public int minValue;
    public int maxValue;

    /**
     * Seconds shown in the dialog. The value is not clamped on load; the step methods only refuse
     * to move it further past a bound.
     */
    public int currentValue;

    /**
     * Read by AutoRepeatRunnable on every tick: while either flag is true the chain keeps
     * rescheduling, and incrementing wins if both are.
     */
    public boolean incrementing = false;
    public boolean decrementing = false;
    /**
     * Bound to the main looper so the repeated steps run on the UI thread and may update the text
     * view.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showTitle = false;
        if (getArguments() != null)
            isRestSet = getArguments().getBoolean(IS_REST_SET_ARG);

        if (isRestSet) {
            minValue = 5;
            maxValue = 180;

            currentValue = AppPreferences.getInstance(getContext()).getRestSetSeconds();
        } else {
            minValue = 10;
            maxValue = 30;

            currentValue = AppPreferences.getInstance(getContext()).getSetSeconds();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_rest_set, container, false);
        // Each required view is looked up in turn; the first missing one is reported.
        int missingId = R.id.btn_cancel;
        AppCompatButton btnCancel = root.findViewById(R.id.btn_cancel);
        if (btnCancel != null) {
            missingId = R.id.btn_left;
            AppCompatImageView btnLeft = root.findViewById(R.id.btn_left);
            if (btnLeft != null) {
                missingId = R.id.btn_right;
                AppCompatImageView btnRight = root.findViewById(R.id.btn_right);
                if (btnRight != null) {
                    missingId = R.id.btn_save;
                    AppCompatButton btnSave = root.findViewById(R.id.btn_save);
                    if (btnSave != null) {
                        missingId = R.id.txt_note;
                        AppCompatTextView txtNote = root.findViewById(R.id.txt_note);
                        if (txtNote != null) {
                            missingId = R.id.txt_time;
                            AppCompatTextView txtTime = root.findViewById(R.id.txt_time);
                            if (txtTime != null) {
                                missingId = R.id.txt_title;
                                AppCompatTextView txtTitle = root.findViewById(R.id.txt_title);
                                if (txtTitle != null) {
                                    LinearLayout layout = (LinearLayout) root;
                                    binding = new WorkoutSummaryBinding(layout, btnCancel, btnLeft, btnRight, btnSave, txtNote, txtTime, txtTitle);
                                    rootView = layout;

                                    // Example: in rest mode the title is formatted with 5 and 180.
                                    txtTitle.setText(getResources().getString(R.string.set_duration_rest, minValue, maxValue));
                                    binding.txtFirst.setText(AppUtils.formatSeconds(currentValue));

                                    binding.btnFirst.setOnClickListener(new DismissClickListener3(this));
                                    binding.btnSecond.setOnClickListener(new SaveClickListener2(this));

                                    // imgSecond steps up and imgFirst steps down on a tap. Their
                                    // long-click and touch listeners receive this dialog, whose
                                    // flags and handler drive AutoRepeatRunnable.
                                    binding.imgSecond.setOnClickListener(new CounterIncrementListener(this));
                                    binding.imgSecond.setOnTouchListener(new GoalTouchResetListener(this));
                                    binding.imgSecond.setOnLongClickListener(new RepeatStartLongClickListener(this));

                                    binding.imgFirst.setOnClickListener(new CounterDecrementListener(this));
                                    binding.imgFirst.setOnTouchListener(new PressTouchResetListener(this));
                                    binding.imgFirst.setOnLongClickListener(new HoldLongClickListener(this));

                                    return rootView;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId holds the last id tried, so the
        // message names it, for example ending in "id/btn_save".
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whether by cancel, save or back press. It carries a null
        // bundle, so the receiver learns only that the dialog closed.
        getParentFragmentManager().setFragmentResult(RESULT_KEY, null);
    }

    /**
     * Stops at maxValue: from 179, one call shows 180 and the next does nothing. The text changes
     * only when the value does.
     */
    public final void increment() {
        if (currentValue < maxValue) {
            binding.txtFirst.setText(AppUtils.formatSeconds(++currentValue));
        }
    }

    /**
     * Mirror of increment that stops at minValue: in set mode, 11 goes to 10 and then stays.
     */
    public final void decrement() {
        if (currentValue > minValue) {
            binding.txtFirst.setText(AppUtils.formatSeconds(--currentValue));
        }
    }

    /**
     * Each run does one step and posts a fresh instance 50 ms later, about 20 steps a second.
     * Holding from 5 up to 180 takes 175 steps, roughly 3.5 s. The chain ends on the first run
     * that finds both flags false.
     */
    public class AutoRepeatRunnable implements Runnable {
        @Override
        public void run() {
            if (incrementing) {
                increment();
                handler.postDelayed(new AutoRepeatRunnable(), 50);
            } else if (decrementing) {
                decrement();
                handler.postDelayed(new AutoRepeatRunnable(), 50);
            }
        }
    }

}
