/*
 * Lets the held m_2 be cancelled through the Cancelable interface by forwarding cancel to it.
 */
package app.shop.query;

import app.shop.data.Cancelable;

import f.o.a.m_2;

public final class QueryCanceller implements Cancelable {
    public final m_2 call;

    public QueryCanceller(m_2 call) {
        this.call = call;
    }

    @Override
    public final void cancel() {
        call.cancel();
    }
}
