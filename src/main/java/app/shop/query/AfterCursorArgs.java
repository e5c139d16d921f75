/*
 * Writes first as 10 and, when the cursor is non-null, after with that cursor; with a null cursor
 * the output is the same as FirstPageArgs.
 */
package app.shop.query;

import com.shopify.buy3.Storefront;

public final class AfterCursorArgs implements Storefront.CollectionQuery.ProductsArgumentsDefinition {
    public final String cursor;

    public AfterCursorArgs(String cursor) {
        this.cursor = cursor;
    }

    @Override
    public final void define(Storefront.CollectionQuery.ProductsArguments args) {
        args.first(10).after(cursor);
    }
}
