/*
 * Builds the selection for one page of shop collections. It gives the arguments first: first as 10,
 * after only when a cursor is given, and sortKey. Then come each edge's cursor and the node's title,
 * description and image src, then pageInfo with hasNextPage, then a second edges block whose node
 * selects products with the arguments of FirstPageArgs and the selection of NoArguments. A null
 * cursor asks for the first page.
 */
package app.shop.query;

import com.shopify.buy3.Storefront;

public final class CollectionsQuery implements Storefront.ShopQueryDefinition {
    public final String cursor;

    public CollectionsQuery(String cursor) {
        this.cursor = cursor;
    }

    // Writes the selection for one page of collections, starting after the cursor when one is given.
    @Override
    public final void define(Storefront.ShopQuery query) {
        query.collections(args -> args.first(10).after(cursor).sortKey(Storefront.CollectionSortKeys.TITLE), connection -> connection
                .edges(edge -> edge.cursor().node(node -> node.title().description().image(image -> image.src())))
                .pageInfo(pageInfo -> pageInfo.hasNextPage())
                .edges(edge -> edge.node(node -> node.products(FirstPageArgs.INSTANCE, NoArguments.INSTANCE))));
    }
}
