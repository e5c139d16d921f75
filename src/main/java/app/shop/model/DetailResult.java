/*
 * The answer of a product detail load: the product shown on the detail screen.
 */
package app.shop.model;

public class DetailResult {
    public final Product content;

    public DetailResult(Product content) {
        this.content = content;
    }
}
