/*
 * Stand-in for the Shopify GraphQL support library's Arguments (com.shopify.graphql.support), the
 * base of the Storefront argument builders: each argument given goes into its field's map.
 */
package com.shopify.graphql.support;

import java.util.Map;

public abstract class Arguments {
    protected final Map<String, Object> arguments;

    protected Arguments(Map<String, Object> arguments) {
        this.arguments = arguments;
    }
}
