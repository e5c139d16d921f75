/*
 * The one cart of the app (Holder.INSTANCE): totalCountRelay holds the number of items in it,
 * starting at 0, and gives each new observer the current count first.
 */
package common.fitness.app.domain.cart;

import com.jakewharton.rxrelay2.BehaviorRelay;

public class CartStoreImpl implements CartStore {
    public final BehaviorRelay<Integer> totalCountRelay = BehaviorRelay.createDefault(0);

    public static final class Holder {
        public static final CartStoreImpl INSTANCE = new CartStoreImpl();
    }
}
