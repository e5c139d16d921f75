/*
 * Ids of the product detail screen's requests.
 */
package app.shop.ui.detail;

public final class DetailRequests {
    public static final int LOAD = 1;
}
