/*
 * Shared stateless products selection that CollectionsQuery passes together with FirstPageArgs.
 * It selects no field of the products.
 */
package app.shop.query;

import com.shopify.buy3.Storefront;

public final class NoArguments implements Storefront.ProductConnectionQueryDefinition {
    public static final NoArguments INSTANCE = new NoArguments();

    @Override
    public final void define(Storefront.ProductConnectionQuery query) {
    }
}
