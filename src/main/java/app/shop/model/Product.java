/*
 * One product of the shop: its id, title, description and image URL (null when it has none).
 * listOf turns a storefront product connection into products, in order; a connection with no edges
 * gives an empty list.
 */
package app.shop.model;

import com.shopify.buy3.Storefront;
import com.shopify.graphql.support.AbstractResponse;

import java.util.ArrayList;
import java.util.List;

public class Product {
    public final String id;
    public final String title;
    public final String description;
    public final String imageSrc;

    public Product(String id, String title, String description, String imageSrc) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.imageSrc = imageSrc;
    }

    public static List<Product> listOf(Storefront.ProductConnection connection) {
        List<Product> products = new ArrayList<>();
        if (connection == null || connection.get("edges") == null) return products;
        for (Object item : (List) connection.get("edges")) {
            AbstractResponse node = (Storefront.Product) ((Storefront.ProductEdge) item).get("node");
            Storefront.Image image = (Storefront.Image) node.get("featuredImage");
            products.add(new Product(node.get("id").toString(), (String) node.get("title"),
                    (String) node.get("description"), image != null ? image.getSrc() : null));
        }
        return products;
    }
}
