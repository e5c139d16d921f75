/*
 * Keeps a HandlerHolder together with a c_2 query; both references are final and set once in the
 * constructor.
 */
package app.shop.query;

import app.rx.callback.HandlerHolder;

import f.o.a.c_2;

public final class QueryHolder {
    public final HandlerHolder handler;

    public final c_2 query;

    public QueryHolder(HandlerHolder handler, c_2 query) {
        this.handler = handler;
        this.query = query;
    }
}
