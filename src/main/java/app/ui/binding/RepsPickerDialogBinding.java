/*
 * Holds the views of a reps picker dialog: cancel and OK buttons, three NumberPickers and a value
 * text under a LinearLayout root. The fields are assigned once, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class RepsPickerDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final NumberPicker pickerOne;

  @NonNull
  public final NumberPicker pickerTwo;

  @NonNull
  public final NumberPicker pickerThree;

  @NonNull
  public final TextView txtValue;

  /**
   * pickerOne, pickerTwo and pickerThree share the NumberPicker type, and the three texts share
   * TextView, so argument order alone maps each one to its field; buttonPanel, txtLabel and
   * txtPicker are accepted without being kept.
   */
  public RepsPickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnOk,
      @NonNull LinearLayout buttonPanel, @NonNull NumberPicker pickerOne,
      @NonNull NumberPicker pickerTwo, @NonNull NumberPicker pickerThree,
      @NonNull TextView txtLabel, @NonNull TextView txtPicker, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.pickerOne = pickerOne;
    this.pickerTwo = pickerTwo;
    this.pickerThree = pickerThree;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
