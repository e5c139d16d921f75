/*
 * Holds the views of a ConstraintLayout screen: three icons, a content LinearLayout, a ProgressBar
 * and four text views. All are set once by the constructor and read through public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoadingContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * Several parameters are renamed on assignment: firstImage, secondImage and thirdImage become
   * the icon fields, surround becomes contentLayout, and progress becomes progressBar. The three
   * images, and likewise the four texts, share a type, so a misordered call compiles and can bind
   * statusText to the detail view, for example.
   */
  public LoadingContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull AppCompatImageView thirdImage, @NonNull FrameLayout imageLayout,
      @NonNull LinearLayout surround, @NonNull View ground, @NonNull ProgressBar progress,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView detailText,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView actionText) {
    this.container = rootView;
    this.firstIcon = firstImage;
    this.secondIcon = secondImage;
    this.thirdIcon = thirdImage;
    this.contentLayout = surround;
    this.progressBar = progress;
    this.titleText = titleText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }
}
