/*
 * Stand-in for the Shopify Mobile Buy SDK's GraphClient (com.shopify.buy3): its calls are answered
 * from the stand-in's local catalogue (ShopCatalogue), never from a shop's server, so the shop
 * domain and access token are not used.
 */
package com.shopify.buy3;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GraphClient {
    public static final Companion Companion = new Companion();

    public QueryGraphCall queryGraph(Storefront.QueryRootQuery query) {
        return new QueryGraphCall(query);
    }

    public static final class Companion {
        public GraphClient build(Context context, String shopDomain, String accessToken, Function1<? super Builder, Unit> configure) {
            configure.invoke(new Builder());
            return new GraphClient();
        }
    }

    /** The client's options; the stand-in has none. */
    public static final class Builder {
    }
}
