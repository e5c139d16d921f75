/*
 * Stand-in for room-rxjava2's EmptyResultSetException (not served here): thrown by a query for a
 * Single that found no row.
 */
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
