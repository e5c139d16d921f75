/*
 * Response type for syncFit and feedback; no fields, fixed toString.
 */
package app.network.model;

public class StatusResult {

    @Override
    public String toString() {
        return "Status{status='null'}";
    }
}
