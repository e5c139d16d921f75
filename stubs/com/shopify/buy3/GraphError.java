/*
 * Stand-in for the Shopify Mobile Buy SDK's GraphError (com.shopify.buy3): why a call failed.
 */
package com.shopify.buy3;

public class GraphError extends Exception {
}
