/*
 * Holds a NumberPicker and two buttons, left and middle, within a LinearLayout, and leaves the
 * picker's range and the buttons' actions to the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/** NumberPicker + text + two buttons */
public final class PickerButtonsBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final AppCompatButton btnCancel;
    @NonNull public final AppCompatButton btnOk;
    @NonNull public final NumberPicker pkNumber;

    /**
     * textView8 is accepted but not stored, so it can only be found through root.
     */
    public PickerButtonsBinding(@NonNull LinearLayout root, @NonNull AppCompatButton left,
                                @NonNull AppCompatButton middle,
                                @NonNull NumberPicker numberPicker,
                                @NonNull TextView textView8) {
        this.root = root; this.btnCancel = left; this.btnOk = middle;
        this.pkNumber = numberPicker;
    }

    @NonNull @Override public View getRoot() { return root; }
}
