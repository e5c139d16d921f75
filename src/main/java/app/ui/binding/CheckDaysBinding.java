/*
 * Holds a day-check layout under a ConstraintLayout root: seven day images and seven check-day
 * views, each check-day view of its own CheckDayView class. All fourteen references are set once
 * by the constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lannera.workoutupperbody.ui.customViews.CheckDayView;
import com.lannera.workoutupperbody.ui.customViews.CheckDayView2;
import com.lannera.workoutupperbody.ui.customViews.CheckDayView3;
import com.lannera.workoutupperbody.ui.customViews.CheckDayView4;
import com.lannera.workoutupperbody.ui.customViews.CheckDayView5;
import com.lannera.workoutupperbody.ui.customViews.CheckDayView6;
import com.lannera.workoutupperbody.ui.customViews.CheckDayView7;

public final class CheckDaysBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgDay1;

  @NonNull
  public final AppCompatImageView imgDay2;

  @NonNull
  public final AppCompatImageView imgDay3;

  @NonNull
  public final AppCompatImageView imgDay4;

  @NonNull
  public final AppCompatImageView imgDay5;

  @NonNull
  public final AppCompatImageView imgDay6;

  @NonNull
  public final AppCompatImageView imgDay7;

  /**
   * The checkDay fields are declared in alphabetical order of their word names (Five, Four, One,
   * Seven, Six, Three, Two), not in day order, and the constructor takes its arguments in the same
   * order.
   */
  @NonNull
  public final CheckDayView5 checkDayFive;

  @NonNull
  public final CheckDayView4 checkDayFour;

  /**
   * checkDayOne uses the plain CheckDayView class, while the other six days use the numbered
   * classes 2 to 7.
   */
  @NonNull
  public final CheckDayView checkDayOne;

  @NonNull
  public final CheckDayView7 checkDaySeven;

  @NonNull
  public final CheckDayView6 checkDaySix;

  @NonNull
  public final CheckDayView3 checkDayThree;

  @NonNull
  public final CheckDayView2 checkDayTwo;

  /**
   * The seven imgDay arguments share one type, so only position ties each one to a day; passing
   * imgDay2 in the first image slot compiles and binds the wrong day's image. The checkDay
   * arguments each have a distinct class, so passing them out of order fails to compile.
   */
  public CheckDaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgDay1, @NonNull AppCompatImageView imgDay2,
      @NonNull AppCompatImageView imgDay3, @NonNull AppCompatImageView imgDay4,
      @NonNull AppCompatImageView imgDay5, @NonNull AppCompatImageView imgDay6,
      @NonNull AppCompatImageView imgDay7, @NonNull CheckDayView5 checkDayFive,
      @NonNull CheckDayView4 checkDayFour, @NonNull CheckDayView checkDayOne,
      @NonNull CheckDayView7 checkDaySeven, @NonNull CheckDayView6 checkDaySix,
      @NonNull CheckDayView3 checkDayThree, @NonNull CheckDayView2 checkDayTwo) {
    this.rootView = rootView;
    this.imgDay1 = imgDay1;
    this.imgDay2 = imgDay2;
    this.imgDay3 = imgDay3;
    this.imgDay4 = imgDay4;
    this.imgDay5 = imgDay5;
    this.imgDay6 = imgDay6;
    this.imgDay7 = imgDay7;
    this.checkDayFive = checkDayFive;
    this.checkDayFour = checkDayFour;
    this.checkDayOne = checkDayOne;
    this.checkDaySeven = checkDaySeven;
    this.checkDaySix = checkDaySix;
    this.checkDayThree = checkDayThree;
    this.checkDayTwo = checkDayTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
