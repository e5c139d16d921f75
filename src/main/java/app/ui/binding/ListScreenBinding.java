/*
 * Exposes the views that code works with directly on a list screen: back image and label, icon,
 * title, progress bar and RecyclerView. The constructor receives the full set of views from the
 * layout, including containers and decorations, and keeps only these as fields; getRoot returns
 * the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtTitle;

  /**
   * Callers must match this fixed parameter order, and several arguments share the ImageView,
   * TextView or ConstraintLayout type, so a misordered call still compiles and binds the wrong
   * view.
   */
  public ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout backup,
      @NonNull ConstraintLayout banner, @NonNull FlexboxLayout container,
      @NonNull ScrollView content, @NonNull ImageView imgBack, @NonNull ImageView imgIcon,
      @NonNull ImageView imgWhite, @NonNull View line, @NonNull ProgressBar progress,
      @NonNull RecyclerView list, @NonNull TextView txtBack, @NonNull TextView txtTitle,
      @NonNull TextView txtLabel, @NonNull AppCompatTextView txtTopBackup) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgIcon = imgIcon;
    this.progress = progress;
    this.list = list;
    this.txtBack = txtBack;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
