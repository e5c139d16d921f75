/*
 * Keeps references to a two-part summary layout, with a first and second button, image and text
 * under a LinearLayout root. The constructor is the only way to fill the fields, and getRoot
 * returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class WorkoutSummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnFirst;

  @NonNull
  public final AppCompatImageView imgFirst;

  @NonNull
  public final AppCompatImageView imgSecond;

  @NonNull
  public final AppCompatButton btnSecond;

  @NonNull
  public final AppCompatTextView txtFirst;

  @NonNull
  public final AppCompatTextView txtSecond;

  /**
   * Argument types are interleaved (button, two images, button, three texts), with txtDisclaimer
   * placed between btnSecond and txtFirst, so a text passed into the wrong slot still compiles.
   */
  public WorkoutSummaryBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnFirst,
      @NonNull AppCompatImageView imgFirst, @NonNull AppCompatImageView imgSecond,
      @NonNull AppCompatButton btnSecond, @NonNull AppCompatTextView txtDisclaimer,
      @NonNull AppCompatTextView txtFirst, @NonNull AppCompatTextView txtSecond) {
    this.rootView = rootView;
    this.btnFirst = btnFirst;
    this.imgFirst = imgFirst;
    this.imgSecond = imgSecond;
    this.btnSecond = btnSecond;
    this.txtFirst = txtFirst;
    this.txtSecond = txtSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
