/*
 * Lets the held QueryGraphCall be cancelled through the Cancelable interface by forwarding cancel to it.
 */
package app.shop.query;

import app.shop.data.Cancelable;

import com.shopify.buy3.QueryGraphCall;

public final class QueryCanceller implements Cancelable {
    public final QueryGraphCall call;

    public QueryCanceller(QueryGraphCall call) {
        this.call = call;
    }

    @Override
    public final void cancel() {
        call.cancel();
    }
}
