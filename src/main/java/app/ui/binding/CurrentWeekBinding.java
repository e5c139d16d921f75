/*
 * Holds typed references to the views of a current-week layout: a root and an inner LinearLayout,
 * a CurrentWeekView, a card and the day labels. Instances are filled only through the constructor,
 * and getRoot hands back the root LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lannera.workoutupperbody.ui.customViews.CurrentWeekView;

public final class CurrentWeekBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CurrentWeekView weekView;

  @NonNull
  public final TextView textDay1;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView textDay2;

  @NonNull
  public final TextView textDay3;

  @NonNull
  public final TextView textDay4;

  @NonNull
  public final TextView textDay5;

  @NonNull
  public final TextView textDay6;

  @NonNull
  public final TextView textDay7;

  /**
   * Arguments of the same TextView type are told apart only by position, and card sits between
   * textDay1 and textDay2, so swapping two labels still compiles but binds the wrong day.
   */
  public CurrentWeekBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull CurrentWeekView weekView, @NonNull TextView textDay1, @NonNull CardView card,
      @NonNull TextView textDay2, @NonNull TextView textDay3, @NonNull TextView textDay4,
      @NonNull TextView textDay5, @NonNull TextView textDay6, @NonNull TextView textDay7) {
    this.rootView = rootView;
    this.container = container;
    this.weekView = weekView;
    this.textDay1 = textDay1;
    this.card = card;
    this.textDay2 = textDay2;
    this.textDay3 = textDay3;
    this.textDay4 = textDay4;
    this.textDay5 = textDay5;
    this.textDay6 = textDay6;
    this.textDay7 = textDay7;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
