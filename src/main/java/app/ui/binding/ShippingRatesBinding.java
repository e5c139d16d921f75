/*
 * Binds the change link, price and shipping line text views inside a ShippingRatesView. bind
 * searches the root for each one in order and stops at the first that is absent, turning its id
 * into a resource name for a NullPointerException. Otherwise it returns a binding whose root is
 * the view cast to ShippingRatesView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.domain.view.checkout.ShippingRatesView;

public final class ShippingRatesBinding implements ViewBinding {
  @NonNull
  public final ShippingRatesView rootView;

  @NonNull
  public final TextView changeLink;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView shippingLineText;

  public ShippingRatesBinding(@NonNull ShippingRatesView rootView,
      @NonNull TextView changeLink, @NonNull TextView priceText,
      @NonNull TextView shippingLineText) {
    this.rootView = rootView;
    this.changeLink = changeLink;
    this.priceText = priceText;
    this.shippingLineText = shippingLineText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The root is cast only after all three lookups succeed. A root of the wrong type that has every
   * child fails with ClassCastException, while one missing a child fails first with the
   * missing-view message.
   */
  @NonNull
  public static ShippingRatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.change;
      TextView changeLink = rootView.findViewById(R.id.change);
      if (changeLink == null) {
        break missingId;
      }

      id = R.id.price;
      TextView priceText = rootView.findViewById(R.id.price);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.shipping_line;
      TextView shippingLineText = rootView.findViewById(R.id.shipping_line);
      if (shippingLineText == null) {
        break missingId;
      }

      return new ShippingRatesBinding((ShippingRatesView) rootView, changeLink, priceText,
          shippingLineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
