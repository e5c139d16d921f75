/*
 * Response type for authorize and update; no fields, fixed toString text.
 */
package app.network.model;

public class AuthorizeResult {

    @Override
    public String toString() {
        return "AuthorizeResult{id='null', status='null', lastUpdate=0}";
    }

}
