/*
 * Builds the quit-confirmation dialog and wires its three controls. Continue dismisses through
 * QuitCancelListener, and quit goes to CloseClickListener2. The underlined come-back text creates
 * a reminder through ReminderTimeClickListener, which also puts its save handle in this dialog's
 * disposables. The listener given at construction is read later by DismissAction.
 */
package app.ui.dialog;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lannera.workoutupperbody.R;

import app.ui.binding.QuitDialogBinding;
import app.ui.base.BaseDialogFragment;

/**
 * QuitDialog is a DialogFragment that prompts the user to confirm quitting a workout and optionally allows setting a reminder.
 * It provides listeners for quitting, canceling, and scheduling a reminder.
 */
public class QuitDialog extends BaseDialogFragment {
    public QuitDialogBinding binding;
    /**
     * May be null, and DismissAction checks for that; when it is set, it must also implement
     * RunRestartCallback, or DismissAction's cast throws ClassCastException.
     */
    public final QuitListener listener;

    /**
     * Listener interface for quitting the workout.
     */
    public interface QuitListener {
        void observeRestart();
    }

    /**
     * Constructs a new QuitDialog with the given QuitListener.
     * @param listener the listener to handle quit actions
     */
    public QuitDialog(QuitListener listener) {
        this.listener = listener;
    }

    /**
     * Used by Android to recreate the dialog; the recreated dialog has no listener.
     */
    public QuitDialog() {
        this(null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitle = false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quit_dialog, container, false);
        // Each lookup first records its id in missingId, so the thrown message names the first
        // view the layout lacks.
        int missingId = R.id.btn_come_back;
        AppCompatTextView btnComeBack = view.findViewById(R.id.btn_come_back);
        if (btnComeBack != null) {
            missingId = R.id.btn_continue;
            AppCompatButton btnContinue = view.findViewById(R.id.btn_continue);
            if (btnContinue != null) {
                missingId = R.id.btn_quit;
                AppCompatButton btnQuit = view.findViewById(R.id.btn_quit);
                if (btnQuit != null) {
                    // This id comes from the Material library's resources rather than the app's
                    // own R class.
                    missingId = com.google.android.material.R.id.layout;
                    View layout = view.findViewById(com.google.android.material.R.id.layout);
                    if (layout != null) {
                        missingId = R.id.mask;
                        View mask = view.findViewById(R.id.mask);
                        if (mask != null) {
                            // The root is cast to ConstraintLayout, so the layout's top element
                            // must be one or a ClassCastException follows.
                            ConstraintLayout root = (ConstraintLayout) view;
                            binding = new QuitDialogBinding(root, btnComeBack, btnContinue, btnQuit, layout, mask);
                            rootView = root;
                            btnContinue.setOnClickListener(new QuitCancelListener(this));
                            binding.btnQuit.setOnClickListener(new CloseClickListener2(this));
                            binding.btnComeBack.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                            // Clicking the come-back text saves a reminder 30 minutes ahead
                            // instead of closing the dialog directly.
                            binding.btnComeBack.setOnClickListener(new ReminderTimeClickListener(this));
                            return rootView;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
