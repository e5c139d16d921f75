/*
 * Stand-in for the Shopify Mobile Buy SDK's QueryGraphCall (com.shopify.buy3): one query to be
 * answered. enqueue answers it from the local catalogue and hands the result to the callback on the
 * handler's thread (the main thread when no handler is given); a cancelled call hands over nothing.
 */
package com.shopify.buy3;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QueryGraphCall {
    public final Storefront.QueryRootQuery query;
    public volatile boolean canceled;

    QueryGraphCall(Storefront.QueryRootQuery query) {
        this.query = query;
    }

    public void cancel() {
        canceled = true;
    }

    public QueryGraphCall enqueue(Handler callbackHandler, Function1<? super GraphCallResult<Storefront.QueryRoot>, Unit> callback) {
        GraphCallResult<Storefront.QueryRoot> result = new GraphCallResult.Success<>(new GraphResponse<>(ShopCatalogue.answer(query)));
        (callbackHandler != null ? callbackHandler : new Handler(Looper.getMainLooper())).post(() -> {
            if (!canceled) callback.invoke(result);
        });
        return this;
    }
}
