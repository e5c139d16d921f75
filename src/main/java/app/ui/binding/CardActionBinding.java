/*
 * Gives access to a card action layout's button and frame under a LinearLayout root. The
 * constructor also takes the card's other views, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final FrameLayout frame;

  /**
   * Arguments arrive in a fixed order that mixes several view types; only button and frame become
   * fields, so code that needs arrow, card, cross, tag or title must reach them from the root.
   */
  public CardActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull AppCompatButton button, @NonNull CardView card, @NonNull AppCompatImageView cross,
      @NonNull FrameLayout frame, @NonNull AppCompatTextView tag, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.frame = frame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
