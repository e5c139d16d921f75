/*
 * Holds the views of the birthday dialog (dialog_birthday): a LinearLayout root with a DatePicker
 * and cancel and save buttons. All are set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class BirthdayDialogBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final AppCompatButton btnCancel;
    @NonNull public final AppCompatButton btnSave;
    @NonNull public final DatePicker datePicker;

    public BirthdayDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCancel,
                                 @NonNull AppCompatButton btnSave, @NonNull DatePicker datePicker) {
        this.rootView = rootView; this.btnCancel = btnCancel; this.btnSave = btnSave;
        this.datePicker = datePicker;
    }

    @NonNull @Override public View getRoot() { return rootView; }
}
