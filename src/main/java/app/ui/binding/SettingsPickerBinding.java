/*
 * Holds two NumberPickers and a SwitchCompat from a LinearLayout settings row, with the root
 * returned by getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class SettingsPickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NumberPicker firstPicker;

  @NonNull
  public final NumberPicker secondPicker;

  @NonNull
  public final SwitchCompat toggle;

  /**
   * firstPicker and secondPicker share a type, so the caller's argument order alone decides which
   * picker each field refers to. The fields are final, so pointing at other views needs a new
   * instance.
   */
  public SettingsPickerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker firstPicker, @NonNull NumberPicker secondPicker,
      @NonNull AppCompatTextView title, @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.firstPicker = firstPicker;
    this.secondPicker = secondPicker;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
