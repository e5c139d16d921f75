/*
 * Binds a product list screen: a CoordinatorLayout root, a header image view, a ProductListView
 * and a Toolbar. All are set once by the constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lannera.workoutupperbody.domain.view.products.ProductListView;
import com.lannera.workoutupperbody.domain.view.widget.image.ShopifyDraweeView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ProductListScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ShopifyDraweeView imgHeader;

  @NonNull
  public final ProductListView productList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Also takes a CollapsingToolbarLayout and a RecyclerView in fixed positions without keeping
   * them, so callers must still pass all six arguments in this order.
   */
  public ProductListScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ShopifyDraweeView imgHeader,
      @NonNull RecyclerView list, @NonNull ProductListView productList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.productList = productList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
