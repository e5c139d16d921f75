/*
 * Shows the cart's item count on a CartBadgeView: the count text is set and shown while the cart
 * holds items, and hidden when it is empty.
 */
package common.fitness.app.domain.view.widget;

import android.view.View;
import android.widget.TextView;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.domain.view.widget.CartBadgeView;

import app.rx.callback.WeakListener;

public final class CartBadgeCountCallback implements WeakListener.ResponseListener<CartBadgeView, Integer> {
    public static final CartBadgeCountCallback INSTANCE = new CartBadgeCountCallback();

    @Override
    public void onResponse(CartBadgeView view, Integer count) {
        TextView countText = view.findViewById(R.id.cart_count);
        countText.setText(String.valueOf(count));
        countText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
