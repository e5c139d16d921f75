/*
 * Holds a single-value picker dialog under a LinearLayout root: cancel and OK buttons, one
 * NumberPicker and a value text. All are assigned once, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class PickerDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final NumberPicker pkNumber;

  @NonNull
  public final AppCompatTextView txtValue;

  /**
   * txtLabel is a plain TextView while txtValue is an AppCompatTextView, so an AppCompatTextView
   * fits either slot but a plain TextView cannot go in the value slot; only txtValue is kept.
   */
  public PickerDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnOk, @NonNull NumberPicker picker, @NonNull TextView txtLabel,
      @NonNull AppCompatTextView txtValue) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.pkNumber = picker;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
