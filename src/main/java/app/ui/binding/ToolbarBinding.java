/*
 * Exposes the LinearLayout root and its Toolbar as final fields, set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout with a toolbar.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The toolbar is the fourth argument, after the appBar and content layouts, and getRoot returns
   * the first.
   */
  public ToolbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout appBar,
      @NonNull FrameLayout content, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
