/*
 * Holds direct references to the views of the edit-workout dialog layout, so callers can reach
 * each button, image and text view without searching the tree again. The static inflate method
 * builds the layout and looks up every required child by id in a fixed order. It constructs the
 * binding only once all eleven are found; the first missing one ends the search and raises an
 * error naming that id. getRoot returns the layout's top view, and every field is final and
 * assigned once, so a binding always reflects a single inflated layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lannera.workoutupperbody.R;

public final class DialogEditWorkoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnIncrease;

  @NonNull
  public final AppCompatImageView btnReduce;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatImageView imgCam;

  @NonNull
  public final AppCompatImageView imgThumb;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtEachSide;

  @NonNull
  public final AppCompatTextView txtTime;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Stores the views it is given unchanged and does no lookup or null check of its own, so a
   * caller building one directly must pass views taken from the same inflated tree.
   */
  public DialogEditWorkoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView btnIncrease,
      @NonNull AppCompatImageView btnReduce, @NonNull AppCompatButton btnReset,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatImageView imgCam,
      @NonNull AppCompatImageView imgThumb, @NonNull AppCompatTextView txtDescription,
      @NonNull AppCompatTextView txtEachSide, @NonNull AppCompatTextView txtTime,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnIncrease = btnIncrease;
    this.btnReduce = btnReduce;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.imgCam = imgCam;
    this.imgThumb = imgThumb;
    this.txtDescription = txtDescription;
    this.txtEachSide = txtEachSide;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.dialog_edit_workout and binds its views; parent may be null only when
   * attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static DialogEditWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own top view rather than the
    // parent, while a non-null parent still supplies layout params for it; the view is then added
    // by hand only if asked.
    View root = inflater.inflate(R.layout.dialog_edit_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // Each step stores its id before calling findViewById, so when a lookup returns null the break
    // leaves id holding exactly the missing view's id. For example, if img_cam were absent,
    // btn_close through btn_save succeed, id becomes R.id.img_cam, the error names that entry, and
    // later ids are never checked.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = root.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_increase;
      AppCompatImageView btnIncrease = root.findViewById(id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.btn_reduce;
      AppCompatImageView btnReduce = root.findViewById(id);
      if (btnReduce == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      AppCompatButton btnReset = root.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = root.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.img_cam;
      AppCompatImageView imgCam = root.findViewById(id);
      if (imgCam == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      AppCompatImageView imgThumb = root.findViewById(id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.txt_description;
      AppCompatTextView txtDescription = root.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_each_side;
      AppCompatTextView txtEachSide = root.findViewById(id);
      if (txtEachSide == null) {
        break missingId;
      }

      id = R.id.txt_time;
      AppCompatTextView txtTime = root.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = root.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; root is cast to ConstraintLayout, so a
      // layout whose top view is another type fails here with a ClassCastException.
      return new DialogEditWorkoutBinding((ConstraintLayout) root, btnClose, btnIncrease,
          btnReduce, btnReset, btnSave, imgCam, imgThumb, txtDescription, txtEachSide, txtTime,
          txtTitle);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
