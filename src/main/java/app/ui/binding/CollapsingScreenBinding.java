/*
 * Binds a collapsing-header screen: a CoordinatorLayout root, a SwipeRefreshLayout, a Toolbar, and
 * two nested bindings for the app bar and the content. Everything is set once in the constructor,
 * and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CollapsingScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * A nested binding, not a view; reach its views or its root through it.
   */
  @NonNull
  public final ImageGalleryBinding appBar;

  @NonNull
  public final ProductDescriptionBinding content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * collapsingToolbar is accepted right after the root but not kept, and rootView and coordinator
   * are both CoordinatorLayout, so only position tells those two apart.
   */
  public CollapsingScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageGalleryBinding appBar,
      @NonNull ProductDescriptionBinding content, @NonNull CoordinatorLayout coordinator,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.content = content;
    this.coordinator = coordinator;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
