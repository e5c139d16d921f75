/*
 * Binds the checkout controls of a CartHeaderView: a pay button, a subtotal text and a web
 * checkout button. bind finds five children under the root in a fixed order. It throws on the
 * first missing one, naming its resource id, and builds the binding only when all five are
 * present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.domain.view.cart.CartHeaderView;

public final class CartCheckoutBinding implements ViewBinding {
  @NonNull
  public final CartHeaderView rootView;

  @NonNull
  public final ImageButton androidPayCheckout;

  @NonNull
  public final TextView subtotal;

  @NonNull
  public final Button webCheckout;

  public CartCheckoutBinding(@NonNull CartHeaderView rootView,
      @NonNull ImageButton androidPayCheckout,
      @NonNull CartHeaderView header, @NonNull TextView subtotal, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull Button webCheckout) {
    this.rootView = rootView;
    this.androidPayCheckout = androidPayCheckout;
    this.subtotal = subtotal;
    this.webCheckout = webCheckout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // title1 and title2 must also exist under the root for bind to return, even though the binding
    // has no field for them.
    missingId: {
      id = R.id.android_pay_checkout;
      ImageButton androidPayCheckout = rootView.findViewById(R.id.android_pay_checkout);
      if (androidPayCheckout == null) {
        break missingId;
      }

      // header is the root itself cast to CartHeaderView. This cast runs after the pay button
      // lookup but before the others, so a root of another type fails with ClassCastException
      // instead of the missing-view message.
      CartHeaderView header = (CartHeaderView) rootView;

      id = R.id.subtotal;
      TextView subtotal = rootView.findViewById(R.id.subtotal);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(R.id.title1);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(R.id.title2);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.web_checkout;
      Button webCheckout = rootView.findViewById(R.id.web_checkout);
      if (webCheckout == null) {
        break missingId;
      }

      return new CartCheckoutBinding((CartHeaderView) rootView, androidPayCheckout, header,
          subtotal, title1, title2, webCheckout);
    }
    // getResourceName turns the stored id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
