/*
 * Shared stateless products selection that CollectionsQuery passes together with FirstPageArgs:
 * each product's title, description and featured image src, which Product.listOf reads.
 */
package app.shop.query;

import com.shopify.buy3.Storefront;

public final class NoArguments implements Storefront.ProductConnectionQueryDefinition {
    public static final NoArguments INSTANCE = new NoArguments();

    @Override
    public final void define(Storefront.ProductConnectionQuery query) {
        query.edges(edge -> edge.node(node -> node.title().description().featuredImage(image -> image.src())));
    }
}
