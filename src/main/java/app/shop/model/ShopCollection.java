/*
 * One collection of the shop as CollectionsMapper builds it: id, title, description, image URL
 * (null when it has none), the cursor of its edge (where the next page of collections starts) and
 * its first products.
 */
package app.shop.model;

import java.util.List;

public class ShopCollection {
    public final String id;
    public final String title;
    public final String description;
    public final String imageSrc;
    public final String cursor;
    public final List<Product> products;

    public ShopCollection(String id, String title, String description, String imageSrc, String cursor, List<Product> products) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.imageSrc = imageSrc;
        this.cursor = cursor;
        this.products = products;
    }
}
