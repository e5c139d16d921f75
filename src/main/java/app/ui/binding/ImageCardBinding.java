/*
 * Holds the views of a ConstraintLayout card: an image, two image buttons, a divider and four text
 * views. All references are final and assigned in the constructor, so one binding always points at
 * the same views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lannera.workoutupperbody.domain.view.widget.image.ShopifyDraweeView;

public final class ImageCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ShopifyDraweeView image;

  @NonNull
  public final ImageButton secondButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView detailText;

  /**
   * The caller supplies eleven positional arguments. The two ImageButtons, and likewise the four
   * TextViews, can be passed out of order without a compile error, which would attach click
   * handling or text to the wrong view.
   */
  public ImageCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton firstButton,
      @NonNull View divider, @NonNull Guideline guideline,
      @NonNull ShopifyDraweeView image, @NonNull ImageButton secondButton,
      @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull LinearLayout surround, @NonNull TextView badgeText,
      @NonNull TextView detailText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.divider = divider;
    this.image = image;
    this.secondButton = secondButton;
    this.nameText = nameText;
    this.priceText = priceText;
    this.badgeText = badgeText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
