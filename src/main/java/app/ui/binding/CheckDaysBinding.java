/*
 * Holds a day-check layout under a ConstraintLayout root: six connector images between the days, a
 * trophy image and seven check-day views, each check-day view of its own CheckDayView class. All
 * fourteen references are set once by the constructor, and getRoot returns the root.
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
  public final AppCompatImageView ivD5;

  @NonNull
  public final AppCompatImageView ivD4;

  @NonNull
  public final AppCompatImageView ivD1;

  @NonNull
  public final AppCompatImageView ivD6;

  @NonNull
  public final AppCompatImageView ivD3;

  @NonNull
  public final AppCompatImageView ivD2;

  @NonNull
  public final AppCompatImageView ivAchivement;

  /**
   * The checkDay fields are declared in alphabetical order of their ids (img_five, img_four,
   * img_one, img_seven, img_six, img_three, img_two), not in day order, and the constructor takes
   * its arguments in the same order.
   */
  @NonNull
  public final CheckDayView5 checkDay5;

  @NonNull
  public final CheckDayView4 checkDay4;

  /**
   * checkDayOne uses the plain CheckDayView class, while the other six days use the numbered
   * classes 2 to 7.
   */
  @NonNull
  public final CheckDayView checkDay1;

  @NonNull
  public final CheckDayView7 checkDay7;

  @NonNull
  public final CheckDayView6 checkDay6;

  @NonNull
  public final CheckDayView3 checkDay3;

  @NonNull
  public final CheckDayView2 checkDay2;

  /**
   * The seven image arguments share one type and come in the alphabetical order of their ids
   * (arrow_five, arrow_four, arrow_one, arrow_six, arrow_three, arrow_two, img_eight), so only
   * position ties each one to its connector ivD1..ivD6 or to the trophy ivAchivement. The checkDay
   * arguments each have a distinct class, so passing them out of order fails to compile.
   */
  public CheckDaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowFive, @NonNull AppCompatImageView arrowFour,
      @NonNull AppCompatImageView arrowOne, @NonNull AppCompatImageView arrowSix,
      @NonNull AppCompatImageView arrowThree, @NonNull AppCompatImageView arrowTwo,
      @NonNull AppCompatImageView imgEight, @NonNull CheckDayView5 imgFive,
      @NonNull CheckDayView4 imgFour, @NonNull CheckDayView imgOne,
      @NonNull CheckDayView7 imgSeven, @NonNull CheckDayView6 imgSix,
      @NonNull CheckDayView3 imgThree, @NonNull CheckDayView2 imgTwo) {
    this.rootView = rootView;
    this.ivD5 = arrowFive;
    this.ivD4 = arrowFour;
    this.ivD1 = arrowOne;
    this.ivD6 = arrowSix;
    this.ivD3 = arrowThree;
    this.ivD2 = arrowTwo;
    this.ivAchivement = imgEight;
    this.checkDay5 = imgFive;
    this.checkDay4 = imgFour;
    this.checkDay1 = imgOne;
    this.checkDay7 = imgSeven;
    this.checkDay6 = imgSix;
    this.checkDay3 = imgThree;
    this.checkDay2 = imgTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
