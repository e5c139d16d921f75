/*
 * Stand-in for the Shopify GraphQL support library's ID (com.shopify.graphql.support): an object's
 * id, whose text is toString.
 */
package com.shopify.graphql.support;

public class ID {
    private final String id;

    public ID(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
