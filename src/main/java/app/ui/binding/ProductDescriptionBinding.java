/*
 * Holds the three text views inside a ProductDescriptionView layout so callers reach them through
 * fields instead of repeated lookups. bind looks up each child under the given root and stops at
 * the first one that is missing. When all are present, it builds the binding with the root cast to
 * ProductDescriptionView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.domain.view.product.ProductDescriptionView;

public final class ProductDescriptionBinding implements ViewBinding {
  @NonNull
  public final ProductDescriptionView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  public ProductDescriptionBinding(@NonNull ProductDescriptionView rootView,
      @NonNull TextView description, @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * id is set before each lookup, so a break leaves it naming the view that was not found. For
   * example, if price is absent, the message carries the resource name for R.id.price and title is
   * never searched. The root is cast only after every lookup succeeds.
   */
  @NonNull
  public static ProductDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(R.id.price);
      if (price == null) {
        break missingId;
      }

      // This id comes from the androidx.media R class, so the layout's title view must carry that
      // same id for the lookup to succeed.
      id = androidx.media.R.id.title;
      TextView title = rootView.findViewById(androidx.media.R.id.title);
      if (title == null) {
        break missingId;
      }

      return new ProductDescriptionBinding((ProductDescriptionView) rootView, description, price,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
