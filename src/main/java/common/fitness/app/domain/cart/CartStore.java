/*
 * The shop's cart, as the cart badge sees it.
 */
package common.fitness.app.domain.cart;

public interface CartStore {
}
