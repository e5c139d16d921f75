/*
 * Holds the views of the quit-workout dialog (fragment_quit_dialog) under a ConstraintLayout root.
 * The constructor takes every view of the layout; only the come-back text and the quit button are
 * kept, since the continue button is wired by the dialog directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class QuitDialogBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final AppCompatTextView btnComeBack;
    @NonNull public final AppCompatButton btnQuit;

    /**
     * btnContinue, layout and mask are accepted but not stored.
     */
    public QuitDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnComeBack,
                             @NonNull AppCompatButton btnContinue, @NonNull AppCompatButton btnQuit,
                             @NonNull View layout, @NonNull View mask) {
        this.rootView = rootView; this.btnComeBack = btnComeBack; this.btnQuit = btnQuit;
    }

    @NonNull @Override public View getRoot() { return rootView; }
}
