/*
 * Binds a layout whose root is itself a TextView, together with a second TextView for the value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView valueText;

  /**
   * Both arguments are TextViews, so swapping them compiles.
   */
  public TextPairBinding(@NonNull TextView rootView, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
