/*
 * Holds the views of a time picker dialog under a LinearLayout root: two buttons, four
 * NumberPickers, and a label and a value text. The fields are set once by the constructor, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class TimePickerDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLeft;

  @NonNull
  public final AppCompatButton btnRight;

  @NonNull
  public final NumberPicker pickerHours;

  @NonNull
  public final NumberPicker pickerMinutes;

  @NonNull
  public final NumberPicker pickerSeconds;

  /**
   * Filled from the constructor's pickerTenths argument, so the field name and the parameter name
   * differ; callers pass this picker fourth among the pickers.
   */
  @NonNull
  public final NumberPicker pickerExtra;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtValue;

  /**
   * All four NumberPicker arguments share one type, so their order alone (hours, minutes, seconds,
   * tenths) decides which field each one lands in.
   */
  public TimePickerDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnLeft,
      @NonNull AppCompatButton btnRight, @NonNull LinearLayout buttonPanel,
      @NonNull NumberPicker pickerHours, @NonNull NumberPicker pickerMinutes,
      @NonNull NumberPicker pickerSeconds, @NonNull NumberPicker pickerTenths,
      @NonNull TextView txtLabel, @NonNull TextView txtPicker, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.pickerHours = pickerHours;
    this.pickerMinutes = pickerMinutes;
    this.pickerSeconds = pickerSeconds;
    this.pickerExtra = pickerTenths;
    this.txtLabel = txtLabel;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
