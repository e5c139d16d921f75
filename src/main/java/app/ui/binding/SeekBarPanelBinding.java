/*
 * Holds a panel of three image and SeekBar pairs plus a button under a LinearLayout root. The
 * references are set once, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class SeekBarPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatImageView imgCoach;

  @NonNull
  public final SeekBar seekBarCoach;

  @NonNull
  public final AppCompatImageView imgMusic;

  @NonNull
  public final SeekBar seekBarMusic;

  @NonNull
  public final AppCompatImageView imgSound;

  @NonNull
  public final SeekBar seekBarSound;

  /**
   * Arguments alternate image and SeekBar for A, B and C; since all images share one type and all
   * bars another, swapping two pairs compiles but rebinds the controls. title is accepted last and
   * not kept.
   */
  public SeekBarPanelBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton button,
      @NonNull AppCompatImageView imgA, @NonNull SeekBar seekBarA, @NonNull AppCompatImageView imgB,
      @NonNull SeekBar seekBarB, @NonNull AppCompatImageView imgC, @NonNull SeekBar seekBarC,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnOk = button;
    this.imgCoach = imgA;
    this.seekBarCoach = seekBarA;
    this.imgMusic = imgB;
    this.seekBarMusic = seekBarB;
    this.imgSound = imgC;
    this.seekBarSound = seekBarC;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
