/*
 * Wraps a LinearLayout holding a single NumberPicker, and leaves the picker's range, current value
 * and listeners for the caller to set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** NumberPicker alone */
public final class NumberPickerBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final NumberPicker picker;

    public NumberPickerBinding(@NonNull LinearLayout root, @NonNull NumberPicker picker) {
        this.root = root; this.picker = picker;
    }

    @NonNull @Override public View getRoot() { return root; }
}
