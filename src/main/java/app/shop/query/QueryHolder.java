/*
 * Keeps a HandlerHolder together with a GraphClient; both references are final and set once in the
 * constructor.
 */
package app.shop.query;

import app.rx.callback.HandlerHolder;

import com.shopify.buy3.GraphClient;

public final class QueryHolder {
    public final HandlerHolder handler;

    public final GraphClient query;

    public QueryHolder(HandlerHolder handler, GraphClient query) {
        this.handler = handler;
        this.query = query;
    }
}
