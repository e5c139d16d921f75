/*
 * Stand-in for the Shopify GraphQL support library's AbstractResponse (com.shopify.graphql.support),
 * the base of the Storefront response types: the answered fields by name.
 */
package com.shopify.graphql.support;

import java.util.HashMap;

public abstract class AbstractResponse<T extends AbstractResponse<T>> {
    public final HashMap<String, Object> responseData = new HashMap<>();

    public Object get(String field) {
        return responseData.get(field);
    }
}
