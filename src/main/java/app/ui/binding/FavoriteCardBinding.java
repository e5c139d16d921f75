/*
 * Holds the views of a LinearLayout card built around a CardView: a ShineButton for marking
 * favourites, four image views and three text views. Everything is assigned once in the
 * constructor and then read through public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sackcentury.shinebuttonlib.ShineButton;

public final class FavoriteCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShineButton favoriteButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final AppCompatImageView fourthImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView ratingText;

  /**
   * The shineButton argument is stored as favoriteButton, so the name at the call site differs
   * from the field. The four AppCompatImageViews, and likewise the three AppCompatTextViews, share
   * a type, so a misordered call still compiles and can bind, for instance, the price view to
   * titleText.
   */
  public FavoriteCardBinding(@NonNull LinearLayout rootView,
      @NonNull ShineButton shineButton, @NonNull CardView cardView,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull AppCompatImageView thirdImage, @NonNull AppCompatImageView fourthImage,
      @NonNull LinearLayout priceLayout, @NonNull LinearLayout surround, @NonNull View ground,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView ratingText) {
    this.rootView = rootView;
    this.favoriteButton = shineButton;
    this.cardView = cardView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.titleText = titleText;
    this.priceText = priceText;
    this.ratingText = ratingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
