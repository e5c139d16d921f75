/*
 * Stand-in for the Shopify Mobile Buy SDK's GraphResponse (com.shopify.buy3): the answered data.
 */
package com.shopify.buy3;

import com.shopify.graphql.support.AbstractResponse;

public final class GraphResponse<T extends AbstractResponse<T>> {
    private final T data;

    GraphResponse(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
