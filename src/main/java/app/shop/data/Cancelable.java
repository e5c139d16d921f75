/*
 * A storefront request under way that can be called off.
 */
package app.shop.data;

public interface Cancelable {
    void cancel();
}
