/*
 * Shared stateless instance that writes the single argument first, with the value 10, for a nested
 * selection.
 */
package app.shop.query;

import com.shopify.buy3.Storefront;

public final class FirstPageArgs implements Storefront.CollectionQuery.ProductsArgumentsDefinition {

    public static final FirstPageArgs INSTANCE = new FirstPageArgs();

    @Override
    public final void define(Storefront.CollectionQuery.ProductsArguments args) {
        args.first(10);
    }
}
