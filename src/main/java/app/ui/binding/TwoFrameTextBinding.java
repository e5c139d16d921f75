/*
 * Holds two frames and two AppCompatTextViews from a LinearLayout row, fixed once at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TwoFrameTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  /**
   * Arguments are positional and several share a type. Swapping leftFrame with rightFrame, or
   * firstText with secondText, compiles but binds the wrong views.
   */
  public TwoFrameTextBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout leftFrame,
      @NonNull FrameLayout rightFrame, @NonNull LinearLayout surround,
      @NonNull LinearLayout surround2, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  /**
   * Returns the LinearLayout root through the ViewBinding interface as a plain View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
