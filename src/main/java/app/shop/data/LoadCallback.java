/*
 * What a storefront answer is handed to: CollectionsMapper and ProductsMapper give their results
 * to the CollectionsViewModel behind it.
 */
package app.shop.data;

public interface LoadCallback {
}
