/*
 * Checks that a TotalSummaryView contains its eight summary children and wraps the root in a
 * binding. bind looks up the shipping, subtotal, tax and total values with their titles, plus a
 * plain view, in that order. On the first absent one it throws a NullPointerException naming the
 * resource. When all are found it passes them to the constructor, which stores only the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.domain.view.checkout.TotalSummaryView;

public final class TotalSummaryBinding implements ViewBinding {
  @NonNull
  public final TotalSummaryView rootView;

  public TotalSummaryBinding(@NonNull TotalSummaryView rootView, @NonNull TextView shipping,
      @NonNull TextView shippingTitle, @NonNull TextView subtotal,
      @NonNull TextView subtotalTitle, @NonNull TextView tax,
      @NonNull TextView taxTitle, @NonNull TextView total, @NonNull View view) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * id always holds the id of the lookup in progress. So if the tax view is missing, the loop
   * breaks with id equal to R.id.tax, the message names that resource, and taxTitle, total and
   * view are never searched.
   */
  @NonNull
  public static TotalSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shipping;
      TextView shipping = rootView.findViewById(R.id.shipping);
      if (shipping == null) {
        break missingId;
      }

      id = R.id.shipping_title;
      TextView shippingTitle = rootView.findViewById(R.id.shipping_title);
      if (shippingTitle == null) {
        break missingId;
      }

      id = R.id.subtotal;
      TextView subtotal = rootView.findViewById(R.id.subtotal);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.subtotal_title;
      TextView subtotalTitle = rootView.findViewById(R.id.subtotal_title);
      if (subtotalTitle == null) {
        break missingId;
      }

      id = R.id.tax;
      TextView tax = rootView.findViewById(R.id.tax);
      if (tax == null) {
        break missingId;
      }

      id = R.id.tax_title;
      TextView taxTitle = rootView.findViewById(R.id.tax_title);
      if (taxTitle == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(R.id.total);
      if (total == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // The root is cast to TotalSummaryView only here, after every lookup has passed.
      return new TotalSummaryBinding((TotalSummaryView) rootView, shipping, shippingTitle, subtotal,
          subtotalTitle, tax, taxTitle, total, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
